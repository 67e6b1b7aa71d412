/*
 * Writes a PreviewStyle as its name and reads it back by that name, the same scheme
 * FilterPhotoSerializer uses.
 */
package app.event.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import photography.event.photo.sharing.data.PreviewStyle

@OptIn(InternalSerializationApi::class)
object PreviewStyleSerializer : KSerializer<PreviewStyle> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("PreviewStyle", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: PreviewStyle) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): PreviewStyle {
        val value = decoder.decodeString()
        // Empty input and unknown names both fall back to none, which is also EventModel's
        // default. So a missing style, an empty one and an unrecognised one all read the same.
        return if (value == "") {
            PreviewStyle.none
        } else PreviewStyle.entries.find { it.name == value } ?: PreviewStyle.none
    }

}
