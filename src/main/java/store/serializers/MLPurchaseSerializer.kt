/*
 * Converts the two-string purchase model to and from any kotlinx.serialization format. The
 * descriptor fixes the element order, with jsonData at index 0 and signature at 1, and
 * childSerializers and the decode loop follow that same order. Writing is delegated to the model's
 * own write method, while reading collects each field along with a bit mask of which indexes
 * appeared and passes both to the model's constructor.
 */
package store.serializers

import co.garrebex.mlstorekit.model.MLPurchase
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MLPurchaseSerializer : GeneratedSerializer<MLPurchase> {
    /**
     * Both elements are declared non-optional; the 2 is the element count and must match the
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("co.garrebex.mlstorekit.model.MLPurchase", this, 2).apply {
        addElement("jsonData", false)
        addElement("signature", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer)

    override fun serialize(
        encoder: Encoder,
        value: MLPurchase
    ) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        MLPurchase.`write$Self$mlstorekit_release`(value, compositeEncoder, descriptor)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MLPurchase {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var isDecoding = true
        var seenMask = 0
        var signature: String? = null
        var jsonData: String? = null
        while (isDecoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, which marks the end of the structure; elements
            // may arrive in either order before it.
            if (decodeElementIndex == -1) {
                isDecoding = false
            } else if (decodeElementIndex == 0) {
                jsonData = compositeDecoder.decodeStringElement(descriptor, 0)
                // Bit i of seenMask records that element i was read, so reading both fields yields
                // 1 or 2 = 3.
                seenMask = seenMask or 1
            } else if (decodeElementIndex != 1) {
                throw UnknownFieldException(decodeElementIndex)
            } else {
                signature = compositeDecoder.decodeStringElement(descriptor, 1)
                seenMask = seenMask or 2
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Fields that never appeared are still null here and are passed together with the mask
        // that shows they are missing.
        return MLPurchase(seenMask, jsonData, signature, null)
    }
}
