/*
 * Suspend function object that writes the date picker's selected day into a string state, using
 * the given SimpleDateFormat; nothing changes while no day is selected.
 */
package app.instant

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class TimeLabelUpdater(
    private val millisProvider: DatePickerState,
    private val timeFormat: SimpleDateFormat,
    private val label: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (millisProvider.selectedDateMillis == null) return
        // selectedDateMillis is epoch milliseconds, so Date wraps it directly, and the format's
        // time zone decides which day is shown.
        val date = Date(millisProvider.selectedDateMillis!!)
        label.value = timeFormat.format(date)
    }
}
