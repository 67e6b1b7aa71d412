package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import co.garrebex.mlstorekit.StoreProductType
import kotlinx.serialization.Serializable
import co.garrebex.mlstorekit.model.StoreSubscriptionOfferDetails as SubscriptionOfferDetails

/**
 * Represents an in-app product offered by the Play Store.
 *
 * It includes product identifiers, type, pricing information (for both one-time and subscription),
 * and optionally any promotional offer details.
 *
 * Use this model to represent:
 * - One-time purchase (non-consumable / consumable)
 * - Subscription pricing (base plan, free trial, introductory)
 *
 * This class is [Serializable].
 *
 ---
 *
 * @property name Internal Google Play product name (if specified in the Play Console).
 * @property productType Type of the product. See [StoreProductType].
 * @property productId Unique product ID from the Play Console (e.g. "premium_50", "com.sub.monthly").
 * @property title Optional product title.
 * @property description Optional product description.
 * @property subscriptionOfferDetails List of subscription offer details.
 * @property oneTimeOfferDetails Pricing details for one-time purchases, or null.
 *
 * @see StoreProductType
 * @see StoreOneTimeOfferDetails
 * @see SubscriptionOfferDetails
 */
@Serializable
@Keep
class StoreProduct(
    val name: String = "",
    val productType: StoreProductType,
    val productId: String = "",
    val title: String = "",
    val description: String = "",
    val subscriptionOfferDetails: List<SubscriptionOfferDetails>,
    val oneTimeOfferDetails: StoreOneTimeOfferDetails?,
)
