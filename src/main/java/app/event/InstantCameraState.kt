/*
 * Holds camera screen state as an immutable UiState: the event and an optional edited copy, the
 * album, lock state, caption, user identity and remaining image count. The per-event settings are
 * nullable and stay null until they are set. A static helper rebuilds a state from positional
 * arguments and a bit mask.
 */
package app.event

import app.album.Album
import app.event.model.EventModel
import app.base.UiState
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.RevealPhoto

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
) : UiState() {
    /**
     * Bit n of the mask matches constructor field n counting from zero, so userId at index 12 is
     * 4096. For example, mask 12 (4 + 8) keeps album and cameraName and takes event, eventUpdate,
     * userId, userName and remainImageCount from the arguments. A null argument for a non-null
     * field throws.
     */
    companion object {
        /**
         * copy as the lowered coroutines call it: each set bit of [mask] keeps that field's current value.
         * The call passes no value for the fields between cameraName and userId, lockState or caption.
         */
        @JvmStatic
        fun copy(
            state: InstantCameraState, event: EventModel?, eventUpdate: EventModel?, album: Album?, cameraName: String?,
            userId: String?, userName: String?, remainImageCount: Int, mask: Int,
        ) = state.copy(
            event = if (mask and 1 != 0) state.event else event!!,
            eventUpdate = if (mask and 2 != 0) state.eventUpdate else eventUpdate,
            album = if (mask and 4 != 0) state.album else album!!,
            cameraName = if (mask and 8 != 0) state.cameraName else cameraName!!,
            userId = if (mask and 4096 != 0) state.userId else userId!!,
            userName = if (mask and 8192 != 0) state.userName else userName!!,
            remainImageCount = if (mask and 16384 != 0) state.remainImageCount else remainImageCount,
        )
    }
}
