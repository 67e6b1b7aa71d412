/*
 * Receives a picked hour, minute and AM/PM period, formats them as text such as "3:05 PM", and
 * stores that text and the raw values in the four held states.
 */
package app.instant

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimePickerCallback(
    private val timeLabel: MutableState<String>,
    private val hourState: MutableIntState,
    private val minuteState: MutableIntState,
    private val amPmState: MutableState<String>
) : (Int, Int, String?) -> Unit {

    override fun invoke(hour: Int, minute: Int, period: String?) {
        // A null period drops the whole update and leaves all four states unchanged.
        if (period == null) return
        val cal = Calendar.getInstance()
        // Calendar.HOUR runs from 0 to 11, so hour % 12 maps 12 to 0. For example, 12, 5 and "PM"
        // format as "12:05 PM".
        cal.set(Calendar.HOUR, hour % 12)
        cal.set(Calendar.MINUTE, minute)
        // Any period other than exactly "AM" is treated as PM.
        cal.set(Calendar.AM_PM, if (period == "AM") Calendar.AM else Calendar.PM)
        val formatted = SimpleDateFormat("h:mm a", Locale.ENGLISH).format(cal.time)
        timeLabel.value = formatted
        hourState.intValue = hour
        minuteState.intValue = minute
        amPmState.value = period
    }
}
