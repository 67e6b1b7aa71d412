package app.event

import app.album.Album
import app.event.model.EventModel
import app.base.UiState
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.RevealPhoto

/**
 * Screen state for creating or editing an event; nullable fields mean the user has not chosen a
 * value yet.
 */
data class InstantCameraState(
    val event: EventModel,
    val eventUpdate: EventModel? = null,
    val album: Album,
    val cameraName: String,
    val selectedDate: Long? = null,
    val selectedTime: Long? = null,
    val numberOfGuest: Int? = null,
    val revealPhoto: RevealPhoto? = null,
    val filter: FilterPhoto? = null,
    val limitPhotos: Int? = null,
    val allowUpload: Boolean? = null,
    val lockState: LockState,
    val userId: String = "",
    val userName: String = "",
    val remainImageCount: Int = 0,
    val caption: String,
) : UiState()
