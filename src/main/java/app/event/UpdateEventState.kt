package app.event

import app.event.model.EventModel
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.RevealPhoto

/**
 * Nullable fields are unset inputs; only event, isLoading and userName always carry a value, so
 * copy() can change any one field alone.
 */
data class UpdateEventState(
    val event: EventModel,
    val eventUpdate: EventModel?,
    val readyEvent: EventModel?,
    val cameraName: String?,
    val selectedDate: Long?,
    val selectedTime: Long?,
    val numberOfGuest: Int?,
    val revealPhoto: RevealPhoto?,
    val filter: FilterPhoto?,
    val limitPhotos: Int?,
    val allowUpload: Boolean?,
    val isLoading: Boolean,
    val userName: String,
    val image: String?,
    val subTitle: String?,
    val guestCanViewGallery: Boolean?,
    val eventSuccess: EventModel?
)
