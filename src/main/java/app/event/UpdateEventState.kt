/*
 * Holds event-related state as one immutable data class, with a static copy that builds a new
 * instance from given values and a bit mask.
 */
package app.event

import app.event.model.EventModel
import photography.event.photo.sharing.data.FilterPhoto
import photography.event.photo.sharing.data.RevealPhoto

/**
 * Only event, isLoading and userName are non-null; any other field may hold null, which copy
 * stores as given when that field's bit is clear.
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
) {
    /**
     * Bit 2^n stands for the nth constructor field, but allowUpload ignores its bit 1024 and
     * always comes from state. For example, mask 2047 sets bits 1 through 1024, so event through
     * limitPhotos are kept, while isLoading, userName, image, subTitle, guestCanViewGallery and
     * eventSuccess come from the arguments. A clear bit for event, isLoading or userName with a
     * null argument throws NullPointerException at the !! operator.
     */
    companion object {
        /**
         * copy as the lowered coroutines call it: each set bit of [mask] keeps that field's current value.
         * Their calls pass no allowUpload value (bit 1024 is set in each of their masks).
         */
        @JvmStatic
        fun copy(state: UpdateEventState, event: EventModel?, eventUpdate: EventModel?, readyEvent: EventModel?, cameraName: String?, selectedDate: Long?, selectedTime: Long?, numberOfGuest: Int?, revealPhoto: RevealPhoto?, filter: FilterPhoto?, limitPhotos: Int?, isLoading: Boolean?, userName: String?, image: String?, subTitle: String?, guestCanViewGallery: Boolean?, eventSuccess: EventModel?, mask: Int) = UpdateEventState(
            if (mask and 1 != 0) state.event else event!!,
            if (mask and 2 != 0) state.eventUpdate else eventUpdate,
            if (mask and 4 != 0) state.readyEvent else readyEvent,
            if (mask and 8 != 0) state.cameraName else cameraName,
            if (mask and 16 != 0) state.selectedDate else selectedDate,
            if (mask and 32 != 0) state.selectedTime else selectedTime,
            if (mask and 64 != 0) state.numberOfGuest else numberOfGuest,
            if (mask and 128 != 0) state.revealPhoto else revealPhoto,
            if (mask and 256 != 0) state.filter else filter,
            if (mask and 512 != 0) state.limitPhotos else limitPhotos,
            state.allowUpload,
            if (mask and 2048 != 0) state.isLoading else isLoading!!,
            if (mask and 4096 != 0) state.userName else userName!!,
            if (mask and 8192 != 0) state.image else image,
            if (mask and 16384 != 0) state.subTitle else subTitle,
            if (mask and 32768 != 0) state.guestCanViewGallery else guestCanViewGallery,
            if (mask and 65536 != 0) state.eventSuccess else eventSuccess,
        )
    }
}
