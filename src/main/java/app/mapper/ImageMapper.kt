package app.mapper

import app.gallery.ImageModelDisplay
import photography.event.photo.sharing.data.ImageModel

// The same mappings as photo.sharing.util.toSharedPhoto / toImageModel (PhotoUtils.kt, which
// doesn't compile yet); the gallery calls them by these names.

/** Display form of an image; the user may edit it when they own it or run the event. */
fun ImageModel.toDisplayImage(userId: String, adminId: String) = ImageModelDisplay(
    albumId = albumId,
    createTime = createdTime,
    id = id,
    ownerId = ownerId,
    ownerName = ownerName,
    url = url,
    sourceType = sourceType,
    allowEdit = userId == ownerId || userId == adminId
)

fun ImageModelDisplay.toImageModel() = ImageModel(
    albumId = albumId,
    createdTime = createTime,
    id = id,
    ownerId = ownerId,
    ownerName = ownerName,
    url = url,
    sourceType = sourceType
)
