package app.instant

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.event.model.EventModel
import app.picker.WheelPickerState

/** What the instant sheet hands the validated event to (home passes OnboardingActions kind 5). */
typealias ScheduleListener = (EventModel) -> Unit

/**
 * The instant sheet's confirm button (BottomSheetContent), written from its call: the event the
 * wheels and the date set in the view model is sent for validation (UpdateValidateEvent); the
 * sheet hands the validated event to [listener]. The other values are taken as the caller passes
 * them.
 */
@Suppress("UNUSED_PARAMETER")
@OptIn(ExperimentalMaterial3Api::class)
class ScheduleConfirmAction(
    val viewModel: InstantEventViewModel,
    val uiState: MutableState<InstantEventState>,
    val datePagerState: PagerState,
    val firstPickerState: WheelPickerState,
    val secondPickerLabels: Array<String>,
    val secondPickerState: WheelPickerState,
    val listener: ScheduleListener,
    val datePickerState: DatePickerState,
    val firstPickerItems: State<List<*>>,
    val monthState: MutableIntState,
    val yearState: MutableIntState,
    val errorState: MutableState<*>,
) : () -> Unit {
    /**
     * Only the view model's current event is used here; the date pager, wheel, label, month, year,
     * error and listener values are held for the caller and never read.
     */
    override fun invoke() {
        // The event is sent as it stands in uiState when the button is pressed, and the listener
        // is not called from here.
        viewModel.handleAction(UpdateValidateEvent(uiState.value.event))
    }
}
