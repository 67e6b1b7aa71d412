/*
 * Serializes FilterModelView with kotlinx.serialization. When decoding, fields may arrive in any
 * order, each one seen is recorded in a bitmask, and input that lacks title or image is rejected.
 * When encoding, title and image are always written. isPremium is written only when it differs
 * from its default of true or when the format asks for defaults.
 */
package app.premium

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FilterModelViewSerializer : GeneratedSerializer<FilterModelView> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor(
            "photography.event.photo.sharing.ui.features.filter.FilterModelView",
        ) {
            element<Int>("title")
            element<String>("image")
            // Marked optional, so input may leave it out and deserialize then keeps the default of
            // true.
            element<Boolean>("isPremium", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): FilterModelView {
        val dec = decoder.beginStructure(descriptor)
        var index: Int
        var title: Int
        var image: String? = null
        // Starts at the constructor default, so an absent isPremium decodes as true.
        var isPremium: Boolean = true
        title = 0
        // Bit n is set when element n is decoded; title and image alone give 0b011 = 3, and all
        // three give 7.
        var bitMask1 = 0

        loop@ while (true) {
            // Yields element indexes in whatever order the format supplies until DECODE_DONE; any
            // index outside 0..2 is an unknown field.
            index = dec.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    title = dec.decodeIntElement(descriptor, 0)
                    bitMask1 = bitMask1 or (1 shl 0)
                }

                1 -> {
                    image = dec.decodeStringElement(descriptor, 1)
                    bitMask1 = bitMask1 or (1 shl 1)
                }

                2 -> {
                    isPremium = dec.decodeBooleanElement(descriptor, 2)
                    bitMask1 = bitMask1 or (1 shl 2)
                }

                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }

        dec.endStructure(descriptor)
        // title and image are required
        if ((bitMask1 and 3) != 3) {
            // Passes the seen mask and the required mask 3 so the library can report which
            // required elements are absent.
            throwMissingFieldException(bitMask1, 3, descriptor)
        }
        return FilterModelView(
            title = title,
            image = image!!,
            isPremium = isPremium,
        )
    }

    /**
     * Element serializers in descriptor order, index 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            String.serializer(),
            Boolean.serializer(),
        )
    }

    override fun serialize(encoder: Encoder, value: FilterModelView) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeIntElement(descriptor, 0, value.title)
        enc.encodeStringElement(descriptor, 1, value.image)
        // isPremium equal to true is skipped unless the encoder is set to encode defaults; false
        // is always written.
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.isPremium != true) {
            enc.encodeBooleanElement(descriptor, 2, value.isPremium)
        }

        enc.endStructure(descriptor)
    }
}
