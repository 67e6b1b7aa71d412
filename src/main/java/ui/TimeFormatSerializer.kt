/*
 * Stores TimeFormat as the plain name string of its enum constant and reads it back. Empty or
 * unrecognized input always decodes to CLOCK_12H and never throws.
 */
package ui

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import photography.event.photo.sharing.core.ui.features.createschedule.bottomsheet.TimeFormat

object TimeFormatSerializer : KSerializer<TimeFormat> {

    /**
     * The STRING primitive kind makes formats write a bare string, for example JSON "CLOCK_12H",
     * not an object. Using buildSerialDescriptor requires the internal-API opt-in.
     */
    @OptIn(InternalSerializationApi::class)
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor(
            serialName = "TimeFormat",
            kind = PrimitiveKind.STRING
        )

    override fun serialize(encoder: Encoder, value: TimeFormat) {
        // The stored form is the constant's name. Renaming a constant therefore makes old data
        // decode to CLOCK_12H.
        encoder.encodeString(value.name)
    }

    /**
     * Matching is exact and case-sensitive. For example, "clock_12h" finds no entry and falls back
     * to CLOCK_12H, the same result as an empty string.
     */
    override fun deserialize(decoder: Decoder): TimeFormat =
        when (val value = decoder.decodeString()) {
            "" -> TimeFormat.CLOCK_12H
            else -> TimeFormat.entries.firstOrNull { it.name == value }
                ?: TimeFormat.CLOCK_12H
        }
}
