/*
 * Stores SourceType as its constant name in a plain string and reads it back by an exact,
 * case-sensitive name match.
 */
package app.event.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import photography.event.photo.sharing.data.SourceType

object SourceTypeSerializer : KSerializer<SourceType> {

    @OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
    override val descriptor = buildSerialDescriptor("SourceType", SerialKind.ENUM)

    /**
     * An empty string or any unmatched name yields SourceType.cameraRoll, so unknown values from
     * newer data decode quietly instead of failing.
     */
    override fun deserialize(decoder: Decoder): SourceType = decoder.decodeString().let {
        if (it != "") SourceType.entries.firstOrNull { it2 -> it2.name == it } ?: SourceType.cameraRoll
        else SourceType.cameraRoll
    }

    override fun serialize(encoder: Encoder, value: SourceType) {
        encoder.encodeString(value.name)
    }
}
