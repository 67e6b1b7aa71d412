/*
 * Loads the images for the given event ids on the IO dispatcher and, if ownerOnly is set, keeps
 * only the current user's. From that list it builds per-owner groups, the user's own images, and
 * the capture and camera-roll splits. It merges them into a copy of the current DetailEventState
 * and passes that copy to processEvent, so the gallery state must already be a DetailEventState.
 */
package app.gallery

import app.mapper.toSharedPhoto as toDisplayImage
import app.cloud.loadImages
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import photography.event.photo.sharing.data.ImageModel
import photography.event.photo.sharing.data.SourceType

// Fetches the event's images and rebuilds the participant, owner and source lists of the state.
suspend fun ImageGroupingTask(viewModel: GalleryViewModel, event: List<String>, ownerOnly: Boolean) {
    val userId = viewModel.firestoreUsecase.currentUserId()
    val finalImagteList = withContext(Dispatchers.IO) { viewModel.firestoreUsecase.cloudRepository.loadImages(event) }.toMutableList()
    // With ownerOnly set, every later list, participantNames included, holds only the current
    // user's images.
    val filteredImages = if (ownerOnly) finalImagteList.filter { it.ownerId == userId } else finalImagteList
    val images = filteredImages
        .groupBy { it.ownerId }
        .map { (id, imgs) ->
            ParticipantImageInfoModel(
                id = id,
                name = imgs.firstOrNull()?.ownerName.orEmpty(),
                imageList = imgs
            )
        }
    val userSpecificImages = filteredImages.filter { it.ownerId == userId }
    val cameraRollImages = filteredImages.filter { it.sourceType == SourceType.cameraRoll }
    val captureImages = filteredImages.filter { it.sourceType == SourceType.capture }
    val currentState = viewModel.contentFlow.value as DetailEventState
    val currentUserId = userId
    val displayImages = captureImages.map { it.toDisplayImage(currentUserId, currentState.event.adminId) }
    // Camera-roll images are stored in their display form, while captureImages keeps the raw
    // models.
    val displayCameraRollImages = cameraRollImages.map { it.toDisplayImage(currentUserId, currentState.event.adminId) }
    val finalState = currentState.copy(
        images = filteredImages, displayImages = displayImages,
        participantNames = images, myImages = userSpecificImages,
        captureImages = captureImages, cameraRollImages = displayCameraRollImages
    )
    viewModel.processEvent(finalState)
}
