/*
 * Rebuilds the event from the view model's UI state. It starts from the stored expiry in seconds,
 * overwrites the calendar day with selectedDate and the clock time with selectedTime, and fills
 * every other setting from state unless that value is null. The result is stored as both event and
 * eventUpdate, loading is cleared, and the callback runs on the main dispatcher.
 */
package app.event

import app.event.model.EventModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.TimeZone

suspend fun EventUpdateCoroutine(
    viewModel: EventViewModel,
    coverImage: String,
    onEventUpdate: suspend (EventModel) -> Unit
) {
    viewModel.dispatchEvent(UpdateLoading(true))

    val adminId = viewModel.firestoreUsecase.getUserId() as String
    val data = viewModel.uiState.value
    val event = data.event
    val currentTimeSeconds = event.expiredTimeInterval
    val selectedDate = data.selectedDate
    val selectedTime = data.selectedTime

    // Expiry is kept in seconds but Calendar works in milliseconds, so 90 seconds becomes 90000 ms
    // here.
    val calendar = Calendar.getInstance().apply {
        timeInMillis = currentTimeSeconds * 1000
        timeZone = TimeZone.getDefault()
    }

    // Only year, month and day are taken from the selected date, so the existing time of day is
    // kept.
    selectedDate?.let {
        val dateCalendar = Calendar.getInstance().apply {
            timeInMillis = it * 1000
        }
        calendar.set(Calendar.YEAR, dateCalendar.get(Calendar.YEAR))
        calendar.set(Calendar.MONTH, dateCalendar.get(Calendar.MONTH))
        calendar.set(Calendar.DAY_OF_MONTH, dateCalendar.get(Calendar.DAY_OF_MONTH))
    }

    // Seconds and milliseconds are reset only when a time is picked, so 14:30:45 becomes 14:30:00;
    // with a date alone the old seconds stay.
    selectedTime?.let {
        val timeCalendar = Calendar.getInstance().apply {
            timeInMillis = it * 1000
        }
        calendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY))
        calendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE))
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    // Dividing by 1000 turns the result back into seconds. The admin becomes the only host, which
    // replaces any earlier hosts list.
    val updatedEvent = event.copy(
        title = data.cameraName ?: event.title,
        expiredTimeInterval = calendar.timeInMillis / 1000,
        adminId = adminId,
        photoPerPerson = data.limitPhotos ?: event.photoPerPerson,
        hosts = listOf(adminId),
        allowAdditionalUpload = data.allowUpload ?: event.allowAdditionalUpload,
        guestCanViewGallery = data.guestCanViewGallery ?: event.guestCanViewGallery,
        numberOfGuest = data.numberOfGuest ?: event.numberOfGuest,
        coverImage = coverImage,
        filterType = data.filter ?: event.filterType,
        revealPhoto = data.revealPhoto ?: event.revealPhoto,
    )

    viewModel.setState(
        data.copy(
            event = updatedEvent,
            eventUpdate = updatedEvent,
        )
    )

    viewModel.dispatchEvent(UpdateLoading(false))

    withContext(Dispatchers.Main) {
        onEventUpdate(updatedEvent)
    }
}
