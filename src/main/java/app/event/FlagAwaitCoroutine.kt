package app.event

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ui.EventController

/**
 * Unlike the conditional variant, waits without first checking readiness.
 */
suspend fun CoroutineScope.FlagAwaitCoroutine(waiter: EventController, enabledFlow: MutableState<Boolean>) {
    if (enabledFlow.value) {
        waiter.waitUntilReady()
    }
}
