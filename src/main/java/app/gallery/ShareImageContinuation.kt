/*
 * Saves the image's model through the use case and then applies the album selection again, with
 * loading events before and after. No call here is guarded, so an exception skips the callback and
 * the loading reset.
 */
package app.gallery

import app.mapper.toImageModel

internal suspend fun shareImage(
    source: GalleryViewModel,
    stateFlow: ImageModelDisplay,
    callback: () -> Unit,
) {
    source.dispatchEvent(
        UpdateGalleryLoading(true),
    )
    val userId = source.firestoreUsecase.getUserId()
    val eventModel = source.contentFlow.value.event
    val imageModel = stateFlow.toImageModel()
    source.firestoreUsecase.updateImage(imageModel)
    val images = source.contentFlow.value.album.imageIds
    // The flag is true only for a non-admin user when guests may not view the gallery.
    if (userId != eventModel.adminId && !eventModel.guestCanViewGallery) {
        source.updateSelection(
            images,
            true,
        )
    } else {
        source.updateSelection(
            images,
            false,
        )
    }
    callback.invoke()
    source.dispatchEvent(
        UpdateGalleryLoading(false),
    )
}
