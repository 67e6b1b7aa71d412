/*
 * Stores Status as its constant name in a plain string and reads it back by an exact,
 * case-sensitive name match.
 */
package app.event.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import photography.event.photo.sharing.data.Status

object StatusSerializer : KSerializer<Status> {

    @OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
    override val descriptor = buildSerialDescriptor("Status", SerialKind.ENUM)

    /**
     * An empty string or any name that matches no constant decodes to Status.active instead of
     * raising an error.
     */
    override fun deserialize(decoder: Decoder): Status = decoder.decodeString().let {
        if (it != "") Status.entries.firstOrNull { it2 -> it2.name == it } ?: Status.active
        else Status.active
    }

    override fun serialize(encoder: Encoder, value: Status) {
        encoder.encodeString(value.name)
    }
}
