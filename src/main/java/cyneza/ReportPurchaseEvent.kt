/*
 * Builds an analytics purchase event and sends it. The event holds the purchase receipt, the
 * matching subscription's price and currency, the current screen name and the app version. Any
 * exception is only logged, so a reporting failure never reaches the caller.
 */
package cyneza

import analytics.PurchaseEvent
import android.content.pm.PackageManager
import com.android.billingclient.api.Purchase
import app.analytics.AnalyticsDispatcher

class ReportPurchaseEvent(
    private val purchase: Purchase,
    private val manager: CynezaManager,
) {
    suspend operator fun invoke() {
        try {
            // Only the first product id is used, so a multi-product purchase is reported under
            // that one id.
            val productId = purchase.products.firstOrNull()

            // The price comes from the first pricing phase of the last offer on the subscription
            // package with the same product id. One-off products match no package, so their price
            // and currency become empty strings.
            val pricingInfo =
                manager.state.subscriptionPackages.firstOrNull { it.storePackage?.productId == productId }?.storePackage
                    ?.subscriptionOfferDetails
                    ?.lastOrNull()?.pricingPhases?.firstOrNull()

            // The purchase signature serves as the transaction id and the original JSON as the
            // full receipt.
            val receipt = purchase.signature
            val fullReceipt = purchase.originalJson
            val productIdentity = purchase.products.firstOrNull().orEmpty()
            val price = pricingInfo?.formattedPrice.orEmpty()
            val currency = pricingInfo?.priceCurrencyCode.orEmpty()

            val fileClass = manager.purchaseMode.screenName

            // Falls back to "N/A" when the package info can't be read
            val context = manager.appContext
            val appVersion = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                "N/A"
            }

            val baseParams = buildMap {
                put("screen_name", fileClass)
                put("app_version", appVersion)
            }

            val purchaseEvent = PurchaseEvent(
                transactionId = receipt,
                fullReceipt = fullReceipt,
                currency = currency,
                amount = price,
                iapName = productIdentity,
                stickerParams = baseParams
            )

            AnalyticsDispatcher.track(purchaseEvent, manager.analyticsDto)
        } catch (e: Exception) {
            logCyneZa(e.toString())
        }
    }
}
