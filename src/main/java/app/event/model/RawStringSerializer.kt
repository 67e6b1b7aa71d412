/*
 * Encodes and decodes a String unchanged as a primitive string element named RawString, leaving
 * any handling of its content to the format.
 */
package app.event.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object RawStringSerializer : KSerializer<String> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("RawString", PrimitiveKind.STRING)

    /**
     * Returns exactly the string the format reads, with no trimming or parsing.
     */
    override fun deserialize(decoder: Decoder): String =
        decoder.decodeString()

    override fun serialize(encoder: Encoder, value: String) {
        encoder.encodeString(value)
    }
}
