/*
 * Converts the one-time offer price model, a Long amount in micros plus two strings, to and from
 * kotlinx.serialization formats. The descriptor's element order (priceAmountMicros,
 * formattedPrice, priceCurrencyCode) defines indexes 0 to 2, and childSerializers, the decode loop
 * and the mask bits all use those indexes. Encoding is handed to the model's write method, and
 * decoding builds the model from the read values plus the seen-field mask.
 */
package store.serializers

import co.garrebex.mlstorekit.model.StoreOneTimeOfferDetails
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object StoreOneTimeOfferDetailsSerializer : GeneratedSerializer<StoreOneTimeOfferDetails> {
    /**
     * All three elements are required, and their position in this list is the index used
     * everywhere else in the object.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.mlstorekit.model.StoreOneTimeOfferDetails", this, 3).apply {
        addElement("priceAmountMicros", false)
        addElement("formattedPrice", false)
        addElement("priceCurrencyCode", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(LongSerializer, StringSerializer, StringSerializer)

    override fun serialize(encoder: Encoder, value: StoreOneTimeOfferDetails) = with(value) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        StoreOneTimeOfferDetails.`write$Self$mlstorekit_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StoreOneTimeOfferDetails {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var isDecoding = true
        var seenMask = 0
        // Starts at 0, the same value a decoded zero price would have, so only bit 1 of seenMask
        // shows whether the amount was actually read.
        var priceAmountMicros = 0L
        var formattedPrice: String? = null
        var priceCurrencyCode: String? = null
        while (isDecoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            if (decodeElementIndex == -1) {
                isDecoding = false
            } else if (decodeElementIndex == 0) {
                priceAmountMicros = compositeDecoder.decodeLongElement(descriptor, 0)
                seenMask = seenMask or 1
            } else if (decodeElementIndex == 1) {
                formattedPrice = compositeDecoder.decodeStringElement(descriptor, 1)
                seenMask = seenMask or 2
            } else if (decodeElementIndex != 2) {
                throw UnknownFieldException(decodeElementIndex)
            } else {
                priceCurrencyCode = compositeDecoder.decodeStringElement(descriptor, 2)
                // Reading all three fields leaves seenMask at 1 or 2 or 4 = 7.
                seenMask = seenMask or 4
            }
        }
        compositeDecoder.endStructure(descriptor)
        return StoreOneTimeOfferDetails(seenMask, priceAmountMicros, formattedPrice, priceCurrencyCode, null)
    }
}
