/*
 * Saves the event being edited. It can upload a new cover image, rebuilds the creation time from
 * the chosen date and time, and merges the edited fields into the stored event. The loading flag
 * is set before the upload suspends and cleared after the save is requested. The merged event goes
 * to the view model state, to the store through saveEvent, and to the event bus. onDone receives
 * it through saveEvent's second callback.
 */
package app.event

import android.content.Context
import android.net.Uri
import base.EventSender as EventBus
import app.event.UpdateEventState
import app.event.model.EventModel
import java.util.Calendar
import java.util.TimeZone

class ImportPhoto(
    private val viewModel: EventViewModel,
    private val uriString: String?,
    private val context: Context?,
    private val onDone: (EventModel) -> Unit
) {
    suspend fun run() {
        viewModel.dispatchEvent(UpdateLoading(true))

        val uri = uriString
        var uploadedUri : String?= null
        // An upload happens only when both a URI string and a context are present; otherwise the
        // stored cover image is kept.
        if (uri != null && context != null) {
            val eventUid = viewModel.contentFlow.value.event.id
            val parsedUri = Uri.parse(uri)
            uploadedUri = viewModel.firestoreUsecase.upload(context, eventUid, parsedUri)

        }
        // The state is read again after the upload so changes made meanwhile are kept
        val state = viewModel.contentFlow.value
        val c = Calendar.getInstance()
        val event = state.event
        val date = state.selectedDate
        val time = state.selectedTime
        // Timestamps are held in seconds, so they are scaled to milliseconds here and back to
        // seconds when createdAt is computed.
        c.timeInMillis = event.createdTimeInterval * 1000
        c.timeZone = TimeZone.getDefault()
        // Only the year, month and day come from the chosen date, so choosing 5 March keeps the
        // event's original hour and minute.
        if (date != null) {
            val dateCal = Calendar.getInstance().apply {
                timeInMillis = date * 1000
            }
            c.set(Calendar.YEAR, dateCal.get(Calendar.YEAR))
            c.set(Calendar.MONTH, dateCal.get(Calendar.MONTH))
            c.set(Calendar.DAY_OF_MONTH, dateCal.get(Calendar.DAY_OF_MONTH))
        }
        if (time != null) {
            Calendar.getInstance().apply {
                timeInMillis = time * 1000
            }.also { t ->
                c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY))
                c.set(Calendar.MINUTE, t.get(Calendar.MINUTE))
                // Seconds and milliseconds are zeroed, so a chosen time of 14:30 gives exactly
                // 14:30:00.
                c.set(Calendar.SECOND, 0)
                c.set(Calendar.MILLISECOND, 0)
            }
        }
        val createdAt = c.timeInMillis / 1000
        // Each unset state field falls back to the stored event value.
        val eventModel = state.event.copy(
            id = state.event.id,
            adminId = state.event.adminId,
            title = state.cameraName ?: state.event.title,
            createdTimeInterval = createdAt,
            revealPhoto = state.revealPhoto ?: state.event.revealPhoto,
            filterType = state.filter ?: state.event.filterType,
            photoPerPerson = state.limitPhotos ?: state.event.photoPerPerson,
            allowAdditionalUpload = state.allowUpload ?: state.event.allowAdditionalUpload,
            numberOfGuest = state.numberOfGuest ?: state.event.numberOfGuest,
            ctaTitle = state.subTitle ?: state.event.ctaTitle,
            guestCanViewGallery = state.guestCanViewGallery
                ?: state.event.guestCanViewGallery,
            coverImage = uploadedUri ?: state.event.coverImage
        )

        viewModel.processEvent(state.copy(
            event = eventModel
        ))
        viewModel.firestoreUsecase.saveEvent(eventModel, {}, { onDone(eventModel) })
        EventBus.publish(base.UpdateEvent(eventModel, false))
        viewModel.dispatchEvent(UpdateLoading(false))
    }
}
