package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import photography.event.photo.sharing.data.EventType
import viewmodel.CameraViewModel
import app.event.EventViewModel
import app.event.InitArg
import app.event.InitEvent
import app.event.UpdateEventState
import w0.e2_2

@Composable
fun EventInstantLikeEffect(
    updateState: State<UpdateEventState>,
    sourceLoader: e2_2,
    scope: CoroutineScope,
    eventShareViewModel: CameraViewModel,
    eventDisplayViewModel: EventViewModel,
    isLiked: MutableState<Boolean>,
) {
    LaunchedEffect(
        updateState.value
    ) {
        if (updateState.value.event == null) return@LaunchedEffect
        // Skips when event equals readyEvent, so an event that is already applied does not reload
        // the view models.
        if (updateState.value.event == updateState.value.readyEvent) return@LaunchedEffect
        val event = updateState.value.event ?: return@LaunchedEffect
        // 即时类型事件
        if (updateState.value.event?.type == EventType.instant && (!isLiked.value || !sourceLoader.d())) {
            isLiked.value = true
            // Launched in the outer scope so f keeps running if this effect restarts on the next
            // updateState change.
            scope.launch { sourceLoader.f() }
        }
        // 更新viewModels
        eventShareViewModel.load(InitArg(event))
        eventDisplayViewModel.update(InitEvent(event))
    }
}
