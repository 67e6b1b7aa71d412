/*
 * Writes an EventType as its enum name and reads it back by that name, so the encoded form is a
 * plain string.
 */
package app.event.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import photography.event.photo.sharing.data.EventType

@OptIn(InternalSerializationApi::class)
object EventTypeSerializer : KSerializer<EventType> {
    override val descriptor: SerialDescriptor = buildSerialDescriptor("EventType", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: EventType) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): EventType {
        val value = decoder.decodeString()
        // An empty string decodes to instant, even though EventModel's default is schedule. Any
        // other string must equal an entry name exactly, or valueOf throws
        // IllegalArgumentException.
        return if (value == "") {
            EventType.instant
        } else {
            EventType.valueOf(value)
        }
    }

}
