/*
 * Describes one photo in an album, with defaults computed on each construction: createdTime in
 * epoch seconds, and id a fresh UUID upper-cased with Locale.ROOT so the result does not depend on
 * the device locale.
 */
package photography.event.photo.sharing.data

import app.event.model.RawStringSerializer
import app.event.model.SourceTypeSerializer
import androidx.annotation.Keep
import java.util.Locale
import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ImageModel(
    val albumId: String = "",
    val createdTime: Long = System.currentTimeMillis() / 1000,
    val id: String = UUID.randomUUID().toString().uppercase(Locale.ROOT),
    val ownerId: String = "",
    val ownerName: String? = null,
    @Serializable(RawStringSerializer::class)
    val url: String = "",
    @Serializable(with = SourceTypeSerializer::class)
    val sourceType: SourceType = SourceType.capture
)
