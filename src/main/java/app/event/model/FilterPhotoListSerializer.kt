/*
 * Encodes a list of FilterPhoto values as a list of their names and decodes such a list back.
 * Names it does not recognise become none instead of failing the decode.
 */
package app.event.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import photography.event.photo.sharing.data.FilterPhoto

@OptIn(InternalSerializationApi::class)
object FilterPhotoListSerializer : KSerializer<List<FilterPhoto>> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("FilterPhotoList", StructureKind.LIST)

    override fun serialize(encoder: Encoder, value: List<FilterPhoto>) {
        val list = value.map { it.name }
        // The size passed to beginCollection equals the number of names written. endStructure must
        // follow the last element to close the list.
        encoder.beginCollection(descriptor, value.size).also { composite ->
            list.forEachIndexed { index, element ->
                composite.encodeStringElement(descriptor, index, element)
            }
            composite.endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): List<FilterPhoto> {
        val list = mutableListOf<FilterPhoto>()
        decoder.beginStructure(descriptor).also { composite ->
            var index: Int
            // Elements are read in whatever order decodeElementIndex reports, until it returns
            // DECODE_DONE. Each reported index is passed back so the decoder reads that slot.
            while (composite.decodeElementIndex(descriptor).also { index = it } != CompositeDecoder.DECODE_DONE) {
                val str = composite.decodeStringElement(descriptor, index)
                // Unknown names are replaced by none, not dropped, so the result has one entry per
                // input string. For example, an unrecognised name followed by a valid one gives
                // none followed by that entry.
                list += FilterPhoto.entries.find { it.name == str } ?: FilterPhoto.none
            }
            composite.endStructure(descriptor)
        }
        return list
    }
}
