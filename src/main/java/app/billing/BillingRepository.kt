package app.billing

import android.content.Context
import co.garrebex.mlstorekit.StoreProductType
import co.garrebex.mlstorekit.model.PassPurchase
import co.garrebex.mlstorekit.model.StoreOneTimeOfferDetails
import co.garrebex.mlstorekit.model.StorePricingPhase
import co.garrebex.mlstorekit.model.StoreProduct
import co.garrebex.mlstorekit.model.StoreSubscriptionOfferDetails
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Wraps the Play BillingClient for CynezaManager: connection, purchase and product queries,
 * acknowledging and consuming purchases.
 */
class BillingRepository(context: Context) {

    private val scope = CoroutineScope(Dispatchers.IO)

    /** Set by CynezaManager; receives the outcome of purchases made through the purchase flow. */
    var listener: PurchaseListener? = null

    /** Product details from the last queryProductDetails, which the purchase flow looks up. */
    val pendingPurchases = mutableListOf<ProductDetails>()

    /** Once connected, queries the existing purchases. */
    val stateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                scope.launch { connectStoreContinuation(this@BillingRepository) }
            }
        }

        override fun onBillingServiceDisconnected() {}
    }

    val client: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK ->
                    if (purchases != null) {
                        scope.launch { processPurchasesContinuation(this@BillingRepository, purchases) }
                    }
                BillingClient.BillingResponseCode.USER_CANCELED -> listener?.onPurchaseCanceled()
                else -> listener?.onAcknowledgeFailed()
            }
        }
        .enablePendingPurchases()
        .build()

    /**
     * Connects to the store and tells whether the user holds any purchase (is premium).
     */
    suspend fun connectBilling(): Boolean {
        val connected = suspendCancellableCoroutine { continuation ->
            client.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (continuation.isActive) {
                        continuation.resume(billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    if (continuation.isActive) continuation.resume(false)
                }
            })
        }
        return connected && queryPurchases().isNotEmpty()
    }

    /**
     * The user's purchases, one entry per product type that has any (subscriptions first).
     */
    suspend fun queryPurchases(): List<PassPurchase> =
        listOf(StoreProductType.SUBSCRIPTION, StoreProductType.ONETIME).mapNotNull { type ->
            val params = QueryPurchasesParams.newBuilder().setProductType(type.type).build()
            val result = queryPurchasesContinuation(this, params)
            if (result.purchasesList.isEmpty()) null else PassPurchase(type, result.purchasesList)
        }

    /**
     * Details of the given subscription and one-time products; they are also kept in
     * pendingPurchases for the purchase flow.
     */
    suspend fun queryProductDetails(subscriptions: List<String>, iaps: List<String>): List<StoreProduct> {
        val details = mutableListOf<ProductDetails>()
        for ((ids, type) in listOf(subscriptions to BillingClient.ProductType.SUBS, iaps to BillingClient.ProductType.INAPP)) {
            if (ids.isEmpty()) continue
            val products = ids.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
            }
            val result = requestProductDetailsContinuation(
                this,
                QueryProductDetailsParams.newBuilder().setProductList(products).build()
            )
            details += result.productDetailsList.orEmpty()
        }
        pendingPurchases.clear()
        pendingPurchases.addAll(details)
        return details.map { it.toStoreProduct() }
    }

    suspend fun consumePurchase(purchase: Purchase) {
        consumePurchaseContinuation(
            this,
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build(),
        )
    }

    /**
     * Acknowledges the purchase; true when the store accepted it.
     */
    suspend fun isProductPurchased(purchaseToken: String): Boolean {
        val result = client.acknowledgePurchase(
            AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        )
        return result.responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun ProductDetails.toStoreProduct() = StoreProduct(
        name = name,
        productType = if (productType == BillingClient.ProductType.SUBS) StoreProductType.SUBSCRIPTION else StoreProductType.ONETIME,
        productId = productId,
        title = title,
        description = description,
        subscriptionOfferDetails = subscriptionOfferDetails.orEmpty().map { offer ->
            StoreSubscriptionOfferDetails(
                basePlanId = offer.basePlanId,
                offerId = offer.offerId,
                offerToken = offer.offerToken,
                pricingPhases = offer.pricingPhases.pricingPhaseList.map { phase ->
                    StorePricingPhase(
                        formattedPrice = phase.formattedPrice,
                        priceAmountMicros = phase.priceAmountMicros,
                        priceCurrencyCode = phase.priceCurrencyCode,
                        billingPeriod = phase.billingPeriod,
                        billingCycleCount = phase.billingCycleCount,
                        recurrenceMode = phase.recurrenceMode,
                    )
                },
                offerTags = offer.offerTags,
            )
        },
        oneTimeOfferDetails = oneTimePurchaseOfferDetails?.let {
            StoreOneTimeOfferDetails(
                priceAmountMicros = it.priceAmountMicros,
                formattedPrice = it.formattedPrice,
                priceCurrencyCode = it.priceCurrencyCode,
            )
        },
    )
}
