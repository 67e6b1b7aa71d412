package co.garrebex.mlstorekit.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * One offer (base plan or promotional offer) of a subscription product, with its pricing phases.
 * store/serializers/SubscriptionOfferDetails.kt is a decompiled copy of this class and of its
 * generated serializer (serial name co.garrebex.mlstorekit.model.StoreSubscriptionOfferDetails);
 * here the serialization plugin generates the serializer.
 *
 * @property basePlanId Base plan id from the Play Console.
 * @property offerId Offer id, or null for the base plan itself.
 * @property offerToken Token passed to the purchase flow to buy this offer.
 * @property pricingPhases Pricing phases of the offer, in order.
 * @property offerTags Tags set on the offer in the Play Console.
 */
@Serializable
@Keep
class StoreSubscriptionOfferDetails(
    val basePlanId: String,
    val offerId: String?,
    val offerToken: String,
    val pricingPhases: List<StorePricingPhase>?,
    val offerTags: List<String>,
)
