/*
 * Converts SubscriptionOfferDetails in both directions over five indexed elements: basePlanId, a
 * nullable offerId, offerToken, a list of pricing phases and a list of tags. serialize writes
 * every field itself in index order, taking the two list serializers from the model's companion
 * array. deserialize loops until DECODE_DONE, recording each index in a bit mask. The model's mask
 * constructor then rejects the result unless all five bits are set, so offerId must appear too,
 * even if only as null.
 */
package store.serializers

import co.garrebex.mlstorekit.model.StorePricingPhase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SubscriptionOfferDetailsSerializer : GeneratedSerializer<SubscriptionOfferDetails> {
    /**
     * Indexes 0 to 4 assigned here are the ones serialize, deserialize and childSerializers all
     * rely on; every element is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.mlstorekit.model.StoreSubscriptionOfferDetails", this, 5).apply {
        addElement("basePlanId", false)
        addElement("offerId", false)
        addElement("offerToken", false)
        addElement("pricingPhases", false)
        addElement("offerTags", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SubscriptionOfferDetails.childSerializers
        // offerId is the only element wrapped as nullable; the !! requires companion slots 3 and 4
        // to be filled.
        return arrayOf(StringSerializer, StringSerializer.nullable, StringSerializer, serializers[3]!!, serializers[4]!!)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: SubscriptionOfferDetails
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.basePlanId)
        // The nullable element encoder lets a null offerId be written as an explicit null.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.offerId)
        compositeEncoder.encodeStringElement(descriptor, 2, value.offerToken)
        val serializers = SubscriptionOfferDetails.childSerializers
        compositeEncoder.encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<StorePricingPhase>?>, value.pricingPhases)
        compositeEncoder.encodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<String>>, value.offerTags)
        compositeEncoder.endStructure(descriptor)
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): SubscriptionOfferDetails {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        val serializers = SubscriptionOfferDetails.childSerializers
        var isDecoding = true
        var seenMask = 0
        var basePlanId: String? = null
        var offerId: String? = null
        var offerToken: String? = null
        var pricingPhases: List<StorePricingPhase>? = null
        var offerTags: List<String>? = null
        while (isDecoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Each nested test removes one index from consideration; DECODE_DONE ends the loop and
            // any index outside 0 to 4 is rejected.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        if (decodeElementIndex != 2) {
                            if (decodeElementIndex != 3) {
                                if (decodeElementIndex != 4) {
                                    throw UnknownFieldException(decodeElementIndex)
                                }
                                offerTags = compositeDecoder.decodeSerializableElement(descriptor, 4, serializers[4] as KSerializer<List<String>>, offerTags)
                                seenMask = seenMask or 16
                            } else {
                                pricingPhases = compositeDecoder.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<List<StorePricingPhase>>, pricingPhases)
                                seenMask = seenMask or 8
                            }
                        } else {
                            offerToken = compositeDecoder.decodeStringElement(descriptor, 2)
                            seenMask = seenMask or 4
                        }
                    } else {
                        // Reading an explicit null still sets bit 2, which the constructor's
                        // all-five check requires.
                        offerId = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, offerId)
                        seenMask = seenMask or 2
                    }
                } else {
                    basePlanId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
            } else {
                isDecoding = false
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Missing fields are caught in this constructor; input without offerTags ends with
        // seenMask 15, which fails its comparison against 31.
        return SubscriptionOfferDetails(seenMask, basePlanId, offerId, offerToken, pricingPhases, offerTags)
    }
}
