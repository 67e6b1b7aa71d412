/*
 * Waits 30 seconds, then dispatches UpdateLoading2 to the sink only if visibleState is still true
 * at that moment.
 */
package app.imagepicker

import app.event.EventViewModel
import app.event.UpdateLoading2
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

suspend fun delayedNotifyCoroutine(sink: EventViewModel, visibleState: MutableState<Boolean>) {

    delay(30_000L)
    if (visibleState.value) {
        sink.dispatchEvent(UpdateLoading2())
    }
}
