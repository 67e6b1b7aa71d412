/*
 * Formats the current event's expiry as US-style date and time text in the device time zone,
 * stores both in the view-model state, then starts the initial load in the given scope.
 */
package app.imagepicker

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun formatDateTimeCoroutine(scope: CoroutineScope, viewModel: CreateScheduleViewModel) {

    val mDisplayDateFormat =
        SimpleDateFormat("MMM d, yyyy", Locale.US)
    val mDisplayTimeFormat =
        SimpleDateFormat("h:mm a", Locale.US)
    val timeZone = TimeZone.getDefault()
    mDisplayDateFormat.timeZone = timeZone
    mDisplayTimeFormat.timeZone = timeZone
    val calendar = Calendar.getInstance()
    var state = viewModel.contentFlow.value
    calendar.timeInMillis = state.event.expiredTimeInterval
    val displayDate = mDisplayDateFormat.format(calendar.time)
    val displayTime = mDisplayTimeFormat.format(calendar.time)
    // Re-reads state right before copying, so only the two display fields change on the latest
    // value.
    state = viewModel.contentFlow.value
    state = state.copy(
        displayDate = displayDate,
        displayTime = displayTime
    )
    viewModel.processEvent(state)
    scope.launch {
        initialLoadCoroutine(viewModel)
    }
}
