/*
 * Converts photos between the gallery's display model and ImageModel field by field. createTime
 * and createdTime carry the same value, and allowEdit exists only on the display side, so
 * converting back drops it.
 */
package app.mapper

import app.gallery.ImageModelDisplay
import photography.event.photo.sharing.data.ImageModel

// Moved out of photo/sharing/util/PhotoUtils.kt (a merged file that doesn't build).

fun ImageModelDisplay.toImageModel() = ImageModel(
    albumId = albumId,
    createdTime = createTime,
    id = id,
    ownerId = ownerId,
    ownerName = ownerName,
    url = url,
    sourceType = sourceType
)

/**
 * allowEdit is true when userId matches either the photo's ownerId or adminId.
 */
fun ImageModel.toSharedPhoto(userId: String, adminId: String) = ImageModelDisplay(
    albumId = albumId,
    createTime = createdTime,
    id = id,
    ownerId = ownerId,
    ownerName = ownerName,
    url = url,
    sourceType = sourceType,
    allowEdit = userId == ownerId || userId == adminId
)
