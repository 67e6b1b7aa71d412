/*
 * Starts a camera-roll upload of the given images for an event and routes its progress and outcome
 * back to the view model.
 */
package app.imagepicker

import android.content.Context
import app.ads.ContextAction
import app.cloud.createEvent
import app.event.model.EventModel
import app.imagepicker.OnResultCallback as UploadResultCallback
import app.tabs.TabSelector
import photography.event.photo.sharing.data.SourceType

suspend fun uploadSelectedImagesCoroutine(
    viewModel: PhotoViewModel,
    eventModel: EventModel,
    context: Context,
    images: List<Any>,
    onRequestInterstitial: ContextAction
) {
    // The uploading flag is raised before the token and folder are read, so the UI reflects the
    // upload while those reads suspend.
    viewModel.onEvent(UpdateUploadState(true))
    val token = viewModel.firestore.readToken()
    val folder = viewModel.firestore.readFolder()
    val onRequestUpload = TabSelector(viewModel, 8)
    // Success and failure share one callback class, told apart by ids 0 and 1. Both receive the
    // interstitial action, and TabSelector with id 8 serves as the upload request hook.
    viewModel.firestore.repository.createEvent(
        eventId = eventModel.id,
        albumId = eventModel.albumId,
        clientId = token,
        folderId = folder,
        image = images,
        sourceType = SourceType.cameraRoll,
        onRequestUpload = onRequestUpload,
        onUploadSuccess = UploadResultCallback(viewModel, onRequestInterstitial, 0),
        onUploadFailure = UploadResultCallback(viewModel, onRequestInterstitial, 1)
    )
}
