package app.gallery

import app.album.Album
import app.event.model.EventModel

/**
 * Argument / Data to indicate the state of this page
 */
data class DetailEventState(
    val event: EventModel,
    val album: Album,
    val toast: String?,
    val images: List<ImageModelDisplay>,
    val displayImages: List<ImageModelDisplay>,
    val participantNames: List<String>,
    val myImages: List<ImageModelDisplay>,
    val captureImages: List<ImageModelDisplay>,
    val cameraRollImages: List<ImageModelDisplay>,
    val progress: Int,
    val isExporting: Boolean,
    val userId: String,
    val isLoading: Boolean,
    val isRefresh: Boolean,
    val eventUpdate: EventModel?
)
