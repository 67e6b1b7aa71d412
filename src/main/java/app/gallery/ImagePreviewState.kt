package app.gallery

import photography.event.photo.sharing.data.ImageModel

/**
 * Argument / Data to indicate the state of this page
 */
data class ImagePreviewState(
    val imageModel: ImageModel?,
    val isLoading: Boolean,
    val isDeleted: Boolean,
    val userId: String
)
