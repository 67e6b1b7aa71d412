/*
 * Pushes a non-null event model into both event view models whenever either observed state
 * changes, unless an update event is already present.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import app.event.model.EventModel
import app.event.CameraViewModel
import app.event.EventViewModel
import app.event.InitArg
import app.event.InitEvent
import app.event.UpdateEventState

@Composable
fun EventDetailSideEffect(
    eventShareViewModel: CameraViewModel,
    eventDisplayViewModel: EventViewModel,
    updateState: State<UpdateEventState>,
    state: State<EventModel?>
) = LaunchedEffect(updateState.value, state.value) {
    // Restarts on either key; a pending update event wins and nothing is sent.
    if (updateState.value.event != null) return@LaunchedEffect
    if (state.value != null) {
        // 同步到 viewModel
        eventShareViewModel.handleAction(InitArg(state.value!!))
        eventDisplayViewModel.processAction(InitEvent(state.value!!))
    }
}
