package app.event

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

/**
 * Returns a coroutine body that just runs c() on the controller when launched.
 */
fun EventFlowCollector(eventUiController: e2_2): suspend CoroutineScope.() -> Unit = {
    eventUiController.c()
}
