/*
 * Shows one of two time-entry screens, chosen by an int state: page 0 shows a label section built
 * from the date picker state, and page 1 shows a 12-hour time picker. The picker reports the hour,
 * minute and period through a TimePickerCallback, which writes them into the four passed-in
 * states. The caller then reads the chosen time from those states.
 */
package app.instant

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import calendar.TimeLabelSection
import photography.event.photo.sharing.core.ui.features.createschedule.bottomsheet.TimeFormat
import app.shared.EventTransport

@OptIn(ExperimentalMaterial3Api::class)
class TimePagerContent(
    private val config: DatePickerState,
    private val pagerState: MutableIntState,
    private val hourLabel: MutableState<String>,
    private val hourState: MutableIntState,
    private val minuteState: MutableIntState,
    private val amPmLabel: MutableState<String>
) {
    @Composable
    fun Content() {
        // Values other than 0 and 1 draw nothing.
        when (pagerState.intValue) {
            0 -> TimeLabelSection(config)
            1 -> {
                val format = TimeFormat.CLOCK_12H
                // remember has no keys, so the callback is built once and keeps the state objects
                // from the first composition even if later ones pass different objects.
                val callback = remember {
                    TimePickerCallback(hourLabel, hourState, minuteState, amPmLabel)
                }
                EventTransport.drawTimePicker(
                    disabled = true,
                    timeFormat = format,
                    step = 24,
                    hourMinuteCallback = callback,
                    limitToInterval = true
                )
            }
        }
    }
}
