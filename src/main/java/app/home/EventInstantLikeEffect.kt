/*
 * Reacts to each new update event that differs from its ready event: instant events set the like
 * flag and reveal the sheet, and every accepted event is sent to both view models.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import photography.event.photo.sharing.data.EventType
import app.event.CameraViewModel
import app.event.EventViewModel
import app.event.InitArg
import app.event.InitEvent
import app.event.UpdateEventState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@Composable
fun EventInstantLikeEffect(
    updateState: State<UpdateEventState>,
    sourceLoader: SheetState,
    scope: CoroutineScope,
    eventShareViewModel: CameraViewModel,
    eventDisplayViewModel: EventViewModel,
    isLiked: MutableState<Boolean>,
) {
    LaunchedEffect(
        updateState.value
    ) {
        if (updateState.value.event == null) return@LaunchedEffect
        // Equality here uses equals, so an event equal to readyEvent is skipped.
        if (updateState.value.event == updateState.value.readyEvent) return@LaunchedEffect
        val event = updateState.value.event ?: return@LaunchedEffect
        // 即时类型事件
        if (updateState.value.event?.type == EventType.instant && (!isLiked.value || !sourceLoader.isVisible)) {
            isLiked.value = true
            // Launched in the outer scope and not awaited, so the view models update at once and
            // show is not cancelled when this effect restarts.
            scope.launch { sourceLoader.show() }
        }
        // 更新viewModels
        eventShareViewModel.dispatchEvent(InitArg(event))
        eventDisplayViewModel.processAction(InitEvent(event))
    }
}
