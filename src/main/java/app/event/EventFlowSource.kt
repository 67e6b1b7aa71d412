package app.event

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

/**
 * Coroutine body that only runs c() on the controller.
 */
fun EventFlowSource(eventUiController: e2_2): suspend CoroutineScope.() -> Unit = {
    eventUiController.c()
}
