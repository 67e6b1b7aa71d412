/*
 * Describes one album image; omitted fields get defaults computed at each construction.
 */
package app.gallery

import java.util.UUID
import kotlinx.serialization.Serializable
import photography.event.photo.sharing.data.SourceType

/**
 * A 12999 ms clock reading truncates to createTime 12; id is an uppercased random UUID.
 */
@Serializable
data class ImageModelDisplay(
    val albumId : String,
    // Creation time in epoch seconds.
    val createTime: Long = System.currentTimeMillis() / 1000,
    val id : String = UUID.randomUUID().toString().uppercase(),
    val ownerId : String,
    val ownerName: String? = null,
    val url : String,
    val sourceType: SourceType = SourceType.capture,
    val allowEdit: Boolean = false
)
