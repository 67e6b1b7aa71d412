/*
 * Maps Float to the format's float primitive under the descriptor name kotlin.Float, so any
 * encoder or decoder handles it with its own float read and write calls and no extra structure.
 */
package norrenex

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A serializer for the [Float] type.
 */
public object FloatSerializer : KSerializer<Float> {
    override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("kotlin.Float", PrimitiveKind.FLOAT)

    override fun deserialize(decoder: Decoder): Float = decoder.decodeFloat()

    override fun serialize(encoder: Encoder, value: Float) {
        encoder.encodeFloat(value)
    }
}
