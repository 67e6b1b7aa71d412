/*
 * Picks the image subset for a gallery tab from lists already held in DetailEventState. Only
 * displayImages and cameraRollImages are replaced, both mapped with the current user id and the
 * event's adminId.
 */
package app.gallery

import app.mapper.toSharedPhoto as toDisplayImage
import photography.event.photo.sharing.data.SourceType

// Rebuilds the display lists for the selected tab: all images, own images or one participant's images.
suspend fun ImageListFilter(viewModel: GalleryViewModel, tab: Int, userData: ParticipantImageInfoModel?) {
    val userId = viewModel.firestoreUsecase.currentUserId()
    val currentState = viewModel.contentFlow.value as DetailEventState
    // Tab 0 gives all images and tab 1 the user's own; tab 2 gives one participant's images
    // matched by ownerId. Tab 2 without userData, or any other tab number, gives an empty list.
    val images = when (tab) {
        0 -> currentState.images
        1 -> currentState.myImages
        2 -> {
            val images = currentState.images
            if (userData != null) images.filter { it.ownerId == userData.id } else emptyList()
        }

        else -> emptyList()
    }
    // Filtered from the chosen subset, so tab 2 shows only that participant's camera-roll images.
    val cameraRollImages = images.filter { it.sourceType == SourceType.cameraRoll }

    // An empty selection clears the previous display lists.
    run {
        val currentState = viewModel.contentFlow.value as DetailEventState
        val currentUserId = userId
        val eventId = currentState.event.adminId
        val displayImages = images.map { it.toDisplayImage(currentUserId, eventId) }
        val cameraRollImages = cameraRollImages.map { it.toDisplayImage(currentUserId, eventId) }
        val finalState = currentState.copy(displayImages = displayImages, cameraRollImages = cameraRollImages)
        viewModel.processEvent(finalState)
    }
}
