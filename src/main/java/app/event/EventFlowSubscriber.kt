package app.event

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

/**
 * Returns a coroutine body that only runs c() on the given controller.
 */
fun EventFlowSubscriber(eventUiController: e2_2): suspend CoroutineScope.() -> Unit = {
    eventUiController.c()
}
