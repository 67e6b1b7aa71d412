package app.event

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

/**
 * Coroutine body that only runs c() on the given controller.
 */
fun EventFlowRelay(eventUseCases: e2_2): suspend CoroutineScope.() -> Unit = {
    eventUseCases.c()
}
