/*
 * Pushes a newly arrived event into both the schedule view model and the event sink when it
 * differs from the current one.
 */
package app.imagepicker

import app.event.EventViewModel
import app.event.InitEvent
import app.event.UpdateEventState
import app.event.UpdateNumberOfGuest
import androidx.compose.runtime.State

fun eventChangeHandler(
    state: State<UpdateEventState>,
    viewModel: CreateScheduleViewModel,
    sink: EventViewModel,
) {

    val mState = state.value
    val publicEvent = mState.eventUpdate
    // A null update, or one equal to the current event, makes no calls.
    if (publicEvent != null && publicEvent != mState.event) {
        viewModel.handleEvent(InitArg(publicEvent))
        sink.processAction(
            InitEvent(publicEvent)
        )
        sink.processAction(
            UpdateNumberOfGuest(publicEvent.numberOfGuest)
        )
    }
}
