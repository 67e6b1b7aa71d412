/*
 * Writes an InstantBackground as its entry name and reads it back by matching names. An empty
 * string, or a name that matches no entry, decodes to Instant1, so unknown stored values never
 * fail to decode.
 */
package app.tabs

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import photography.event.photo.sharing.core.utils.InstantBackground

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object InstantBackgroundSerializer : KSerializer<InstantBackground> {
    /**
     * The descriptor has enum kind but lists no elements, and values are encoded as plain strings.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor(serialName = "InstantBackground", kind = SerialKind.ENUM)

    override fun serialize(
        encoder: Encoder,
        value: InstantBackground
    ) {
        encoder.encodeString(value.name)
    }

    override fun deserialize(decoder: Decoder): InstantBackground {
        val string = decoder.decodeString()
        if (string.isEmpty()) {
            return InstantBackground.Instant1
        }
        return InstantBackground.entries.find { it.name == string }
            ?: InstantBackground.Instant1
    }
}
