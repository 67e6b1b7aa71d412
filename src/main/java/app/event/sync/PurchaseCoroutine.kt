/*
 * Starts the billing flow for the unlimited-photos product. It shows loading, takes the product id
 * from the manager's cached package or else decodes it from Remote Config JSON, stores analytics
 * on the manager, then launches the purchase. Any throwable, including a Remote Config parse
 * error, is only printed, and loading is not turned off here.
 */
package app.event.sync

import android.app.Activity
import dto.AnalyticsDto
import app.analytics.AnalyticsDispatcher
import app.config.ProductConfig
import json.JsonUtils as JsonProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.decodeFromString

internal suspend fun StoreViewModel.purchaseCoroutine(activity: Activity) {
        try {
            dispatchEvent(LoadingEvent(true))
            // Resolve product id (prefer CynezaManager mapped product; fallback to Remote Config)
            val mgr = cynezaManager
            val resolvedProductId = mgr.publicState.value.unlimitedPhotoPackage?.productId
                ?: JsonProvider.json.decodeFromString<ProductConfig>(
                    FirebaseRemoteConfig.getInstance().getString("product_unlimited_photo")
                ).productId

            // Capture analytics for the purchase
            val product = mgr.publicState.value.unlimitedPhotoPackage
            // The price stays in Play Billing micros, so 1.99 is recorded as 1990000.0.
            val price = product?.oneTimeOfferDetails?.priceAmountMicros?.toDouble()
            val currency = product?.oneTimeOfferDetails?.priceCurrencyCode

            // The analytics are stored on the manager before the purchase flow is launched.
            mgr.analyticsDto = AnalyticsDto(
                screenView = "PHOTO_PER_PERSON",
                fluxView = "USER_ACTION",
                price = price,
                currency = currency,
                productId = resolvedProductId
            )

            // A missing user id is passed as an empty string.
            mgr.launchPurchaseFlow(activity, resolvedProductId, AnalyticsDispatcher.userId ?: "")
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
