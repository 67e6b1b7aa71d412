/*
 * Holds one subscription offer. The mask-taking constructor accepts a decode result and checks it,
 * while the other constructor builds instances directly. The companion array supplies per-element
 * serializers that the serializer object reads by index.
 */
package store.serializers

import co.garrebex.mlstorekit.model.StorePricingPhase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SubscriptionOfferDetailsSerializer::class)
class SubscriptionOfferDetails {
    val basePlanId: String
    val offerId: String?
    val offerToken: String
    val pricingPhases: List<StorePricingPhase>?
    val offerTags: List<String>

    // Used by the serializer; all five fields must have been read.
    constructor(seenMask: Int, basePlanId: String?, offerId: String?, offerToken: String?, pricingPhases: List<StorePricingPhase>?, offerTags: List<String>?) {
        // All five low bits must be set; seenMask 23 lacks bit 8, so pricingPhases is reported
        // missing before any !! line runs.
        if (31 != (seenMask and 0x1f)) {
            throwMissingFieldException(seenMask, 31, SubscriptionOfferDetailsSerializer.descriptor)
        }
        this.basePlanId = basePlanId!!
        this.offerId = offerId
        this.offerToken = offerToken!!
        this.pricingPhases = pricingPhases
        this.offerTags = offerTags!!
    }

    /**
     * Skips the mask check; the non-null fields are guaranteed by the parameter types instead.
     */
    constructor(basePlanId: String, offerId: String?, offerToken: String, pricingPhases: ArrayList<StorePricingPhase>?, offerTags: ArrayList<String>) {
        this.basePlanId = basePlanId
        this.offerId = offerId
        this.offerToken = offerToken
        this.pricingPhases = pricingPhases
        this.offerTags = offerTags
    }

    companion object {
        /**
         * Slots 0 to 2 are null because those string elements are handled with StringSerializer
         * directly; only the list slots 3 and 4 are read from this array.
         */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
                null,
                null,
                null,
                ListSerializer(StorePricingPhaseSerializer),
                ListSerializer(StringSerializer)
        )
    }
}
