/*
 * Writes a FilterPhoto as its name and reads it back by that name.
 */
package app.event.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import photography.event.photo.sharing.data.FilterPhoto

@OptIn(InternalSerializationApi::class)
object FilterPhotoSerializer : KSerializer<FilterPhoto> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("FilterPhoto", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: FilterPhoto) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): FilterPhoto {
        val value = decoder.decodeString()
        // Both the empty string and any name matching no entry decode to none. So, unlike
        // EventTypeSerializer, this reader never throws on an unexpected value.
        return if (value == "") {
            FilterPhoto.none
        } else FilterPhoto.entries.find { it.name == value } ?: FilterPhoto.none
    }

}
