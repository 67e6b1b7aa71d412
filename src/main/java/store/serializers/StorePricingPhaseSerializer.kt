/*
 * Converts one pricing phase of a subscription offer, which has six elements mixing strings, a
 * Long amount in micros and two Int fields, to and from kotlinx.serialization formats. The
 * descriptor's element order is the contract shared by childSerializers, the when in deserialize
 * and the mask bits. Decoding accepts elements in any order until DECODE_DONE, tracks each one as
 * bit 1 shl index, and passes the locals to the model's constructor in descriptor order. Encoding
 * goes through the model's write method.
 */
package store.serializers

import co.garrebex.mlstorekit.model.StorePricingPhase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StorePricingPhaseSerializer : GeneratedSerializer<StorePricingPhase> {
    /**
     * Index order here (formattedPrice 0 through recurrenceMode 5) must stay in step with
     * childSerializers and the decode branches.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.mlstorekit.model.StorePricingPhase", this, 6).apply {
        addElement("formattedPrice", false)
        addElement("priceAmountMicros", false)
        addElement("priceCurrencyCode", false)
        addElement("billingPeriod", false)
        addElement("billingCycleCount", false)
        addElement("recurrenceMode", false)
    }

    /**
     * Aligned by index with the descriptor: Long for priceAmountMicros at 1 and Int for
     * billingCycleCount and recurrenceMode at 4 and 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, LongSerializer, StringSerializer, StringSerializer, IntSerializer, IntSerializer)

    override fun serialize(
        encoder: Encoder,
        value: StorePricingPhase
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        StorePricingPhase.`write$Self$mlstorekit_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StorePricingPhase {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var isDecoding = true
        // Numeric locals start at 0, the same as a decoded zero, so only seenMask shows whether
        // billingCycleCount, priceAmountMicros or recurrenceMode were present.
        var billingCycleCount = 0
        var seenMask = 0
        var priceAmountMicros = 0L
        var priceCurrencyCode: String? = null
        var billingPeriod: String? = null
        var formattedPrice: String? = null
        var recurrenceMode = 0
        while (isDecoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Dispatch goes by element index rather than by position in the input, so reordered
            // fields decode the same way.
            when (decodeElementIndex) {
                -1 -> isDecoding = false
                0 -> {
                    formattedPrice = compositeDecoder.decodeStringElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    priceAmountMicros = compositeDecoder.decodeLongElement(descriptor, 1)
                    seenMask = seenMask or 2
                }
                2 -> {
                    priceCurrencyCode = compositeDecoder.decodeStringElement(descriptor, 2)
                    seenMask = seenMask or 4
                }
                3 -> {
                    billingPeriod = compositeDecoder.decodeStringElement(descriptor, 3)
                    seenMask = seenMask or 8
                }
                4 -> {
                    billingCycleCount = compositeDecoder.decodeIntElement(descriptor, 4)
                    seenMask = seenMask or 16
                }
                5 -> {
                    recurrenceMode = compositeDecoder.decodeIntElement(descriptor, 5)
                    // Reading all six elements gives a mask of 63; a phase missing only
                    // billingCycleCount ends at 63 - 16 = 47.
                    seenMask = seenMask or 32
                }
                else -> {
                    // Indexes outside 0 to 5 that are not DECODE_DONE are rejected.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Arguments follow the descriptor order, not the order the locals are declared in above.
        return StorePricingPhase(seenMask, formattedPrice, priceAmountMicros, priceCurrencyCode, billingPeriod, billingCycleCount, recurrenceMode, null)
    }
}
