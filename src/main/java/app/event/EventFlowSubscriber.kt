@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.event

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Returns a coroutine body that only runs hide() on the given controller.
 */
fun EventFlowSubscriber(eventUiController: SheetState): suspend CoroutineScope.() -> Unit = {
    eventUiController.hide()
}
