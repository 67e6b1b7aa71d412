/*
 * Stores RevealPhoto as its constant name in a plain string and reads it back by an exact,
 * case-sensitive name match.
 */
package app.event.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import photography.event.photo.sharing.data.RevealPhoto

object RevealPhotoSerializer : KSerializer<RevealPhoto> {

    @OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
    override val descriptor = buildSerialDescriptor("RevealPhoto", SerialKind.ENUM)

    /**
     * An empty string or a name that matches no constant, such as "AFTER" instead of "after",
     * falls back to RevealPhoto.after instead of throwing.
     */
    override fun deserialize(decoder: Decoder): RevealPhoto = decoder.decodeString().let {
        if (it != "") RevealPhoto.entries.firstOrNull { it2 -> it2.name == it } ?: RevealPhoto.after
        else RevealPhoto.after
    }

    override fun serialize(encoder: Encoder, value: RevealPhoto) {
        encoder.encodeString(value.name)
    }
}
