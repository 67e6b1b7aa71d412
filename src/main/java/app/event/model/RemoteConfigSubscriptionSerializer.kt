/*
 * Reads and writes RemoteConfigSubscription as an eight-element structure of nullable strings,
 * ints and a boolean. The descriptor fixes names and indices 0 to 7. Decoding dispatches on each
 * returned index and records presence in a mask where index i sets bit 1 shl i. It then passes
 * that mask to the class's mask-taking constructor, whose bit layout must match. Encoding skips
 * null fields unless the format asks for defaults.
 */
package app.event.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RemoteConfigSubscriptionSerializer : GeneratedSerializer<RemoteConfigSubscription> {
    /**
     * All eight elements are optional, so missing keys never fail decoding; the count 8 must equal
     * the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("photography.event.photo.sharing.data.RemoteConfigSubscription", this, 8).apply {
        addElement("id", true)
        addElement("productId", true)
        addElement("name", true)
        addElement("price", true)
        addElement("type", true)
        addElement("order", true)
        addElement("isActive", true)
        addElement("numberOfGuest", true)
    }

    override fun deserialize(decoder: Decoder): RemoteConfigSubscription {
        val composite = decoder.beginStructure(descriptor)
        // Example: input with only productId and order sets bits 2 and 32, giving mask 34.
        var mask0 = 0
        // Locals start null, so a field whose key never appears stays null in the result.
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: Int?= null
        var local6: Boolean?= null
        var local7: Int?= null

        var done = false
        while (!done) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    // The current local is passed as the previous value, so a repeated key yields
                    // the later value; an explicit null decodes to null but still sets the bit.
                    local0 = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    mask0 = mask0 or 1
                }
                1 -> {
                    local1 = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    mask0 = mask0 or 2
                }
                2 -> {
                    local2 = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
                    mask0 = mask0 or 4
                }
                3 -> {
                    local3 = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
                    mask0 = mask0 or 8
                }
                4 -> {
                    local4 = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
                    mask0 = mask0 or 16
                }
                5 -> {
                    // order and numberOfGuest both use the Int serializer; swapping indices 5 and
                    // 7 would swap the two values silently.
                    local5 = composite.decodeNullableSerializableElement(descriptor, 5, IntSerializer, local5)
                    mask0 = mask0 or 32
                }
                6 -> {
                    local6 = composite.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, local6)
                    mask0 = mask0 or 64
                }
                7 -> {
                    local7 = composite.decodeNullableSerializableElement(descriptor, 7, IntSerializer, local7)
                    mask0 = mask0 or 128
                }
                // Indices outside 0 to 7 throw UnknownFieldException instead of being skipped.
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened above; must run after the loop and before building the
        // result.
        composite.endStructure(descriptor)
        return RemoteConfigSubscription(mask0, local0, local1, local2, local3, local4, local5, local6, local7)
    }

    /**
     * One nullable serializer per index, in the same order as the descriptor elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable, IntSerializer.nullable, BooleanSerializer.nullable, IntSerializer.nullable)

    override fun serialize(encoder: Encoder, value: RemoteConfigSubscription) {
        val composite = encoder.beginStructure(descriptor)
        // Each check writes the element when defaults are requested or the value is non-null; with
        // defaults off, a value holding only productId "p1" writes just that element.
        if (composite.shouldEncodeElementDefault(this.descriptor, 0)|| value.id != null) {
            composite.encodeNullableSerializableElement(this.descriptor, 0, StringSerializer, value.id)
        }
        if (composite.shouldEncodeElementDefault(this.descriptor, 1)|| value.productId != null) {
            composite.encodeNullableSerializableElement(this.descriptor, 1, StringSerializer, value.productId)
        }
        if (composite.shouldEncodeElementDefault(this.descriptor, 2)|| value.name != null) {
            composite.encodeNullableSerializableElement(this.descriptor, 2, StringSerializer, value.name)
        }
        if (composite.shouldEncodeElementDefault(this.descriptor, 3)|| value.price != null) {
            composite.encodeNullableSerializableElement(this.descriptor, 3, StringSerializer, value.price)
        }
        if (composite.shouldEncodeElementDefault(this.descriptor, 4)|| value.type != null) {
            composite.encodeNullableSerializableElement(this.descriptor, 4, StringSerializer, value.type)
        }
        if (composite.shouldEncodeElementDefault(this.descriptor, 5)|| value.order != null) {
            composite.encodeNullableSerializableElement(this.descriptor, 5, IntSerializer, value.order)
        }
        if (composite.shouldEncodeElementDefault(this.descriptor, 6)|| value.isActive != null) {
            composite.encodeNullableSerializableElement(this.descriptor, 6, BooleanSerializer, value.isActive)
        }
        if (composite.shouldEncodeElementDefault(this.descriptor, 7)|| value.numberOfGuest != null) {
            composite.encodeNullableSerializableElement(this.descriptor, 7, IntSerializer, value.numberOfGuest)
        }
        // Every beginStructure here is paired with this endStructure, even when no element was
        // written.
        composite.endStructure(descriptor)
    }
}
