package app.event

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import ui.EventController

suspend fun CoroutineScope.ConditionalAwaitCoroutine(
    waiter: EventController,
    enabledFlow: MutableState<Boolean>,
) {
    // When the flag is false, returns at once.
    if (enabledFlow.value) {
        // Checks readiness first so a ready controller is not waited on.
        if (!waiter.isReady()) {
            waiter.waitUntilReady()
        }
    }
}
