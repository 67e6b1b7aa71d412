package app.event

import app.album.Album
import app.event.model.EventModel
import app.state.UiState
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.RevealPhoto

/**
 * Screen state for creating or editing an event; nullable fields mean the user has not chosen a
 * value yet.
 */
data class InstantCameraState(
    val event: EventModel,
    val eventUpdate: EventModel?,
    val album: Album,
    val cameraName: String,
    val selectedDate: Long?,
    val selectedTime: Long?,
    val numberOfGuest: Int?,
    val revealPhoto: RevealPhoto?,
    val filter: FilterPhoto?,
    val limitPhotos: Int?,
    val allowUpload: Boolean?,
    val shutterState: ShutterState,
    val userId: String,
    val userName: String,
    val remainImageCount: Int
) : UiState()
