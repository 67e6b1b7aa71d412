package app.gallery

import app.album.Album
import app.event.model.EventModel
import photography.event.photo.sharing.data.ImageModel

/**
 * Argument / Data to indicate the state of this page
 */
data class DetailEventState(
    val event: EventModel,
    val album: Album,
    val toast: String?,
    val images: List<ImageModel>,
    val displayImages: List<ImageModelDisplay>,
    val participantNames: List<ParticipantImageInfoModel>,
    val myImages: List<ImageModel>,
    val captureImages: List<ImageModel>,
    val cameraRollImages: List<ImageModelDisplay>,
    val progress: Int,
    val isExporting: Boolean,
    val userId: String,
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val eventUpdate: EventModel?
)
