package app.instant

import kotlinx.coroutines.flow.update
import java.util.Calendar
import java.util.Locale

// The four state updates InstantEventViewModel launches on IO. Their bodies are not in the tree;
// these are written from the actions' fields and the state they update. The event's updates are
// atomic: the actions run unordered on IO, and a read-then-write would drop the loaded event.

/** Puts the message into the state; the screen shows a non-empty toast. */
suspend fun InstantEventViewModel.showToastCoroutine(toast: String) {
    // Only the toast changes; the state is read and then written, not updated atomically.
    processEvent(contentFlow.value.copy(toast = toast))
}

/** The event in the state takes [store] as its document id. */
suspend fun InstantEventViewModel.updateSettingCoroutine(store: String) {
    contentFlow.update { state -> state.copy(event = state.event.copy(id = store)) }
}

/**
 * The event runs from now for [duration] units; the unit is matched by its first letter, case
 * ignored: m minutes, h hours, d days, w weeks; anything else counts as seconds.
 */
suspend fun InstantEventViewModel.updateDurationCoroutine(unit: String, duration: Int) {
    // Example: unit "Hours" with duration 2 gives 'h', so 2 × 3,600 = 7,200 seconds. An empty unit
    // counts as seconds.
    val seconds = when (unit.trim().lowercase(Locale.ROOT).firstOrNull()) {
        'm' -> 60L
        'h' -> 3_600L
        'd' -> 86_400L
        'w' -> 604_800L
        else -> 1L
    }
    // The times are stored in epoch seconds.
    val now = System.currentTimeMillis() / 1000
    // The product is Long, so it cannot overflow Int. Example: 3 "days" gives now + 259,200.
    contentFlow.update { state ->
        state.copy(event = state.event.copy(createdTimeInterval = now, expiredTimeInterval = now + duration * seconds))
    }
}

/**
 * The event ends on the day of [currentDate] (milliseconds) at [hour]:[minute] on the 12-hour
 * clock; [format] is the period, and anything other than "AM" counts as PM, as in
 * TimePickerCallback.
 */
suspend fun InstantEventViewModel.updateCustomInstantCoroutine(hour: Int, minute: Int, currentDate: Long, format: String) {
    // hour % 12 turns 12 into 0, so 12 AM is midnight and 12 PM is noon. Seconds are zeroed so the
    // end falls on the minute.
    val cal = Calendar.getInstance().apply {
        timeInMillis = currentDate
        set(Calendar.HOUR, hour % 12)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
        set(Calendar.AM_PM, if (format == "AM") Calendar.AM else Calendar.PM)
    }
    // The day is the local day of currentDate in the default time zone, stored as seconds.
    contentFlow.update { state -> state.copy(event = state.event.copy(expiredTimeInterval = cal.timeInMillis / 1000)) }
}
