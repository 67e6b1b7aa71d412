@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.event

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Coroutine body that only runs hide() on the controller.
 */
fun EventFlowSource(eventUiController: SheetState): suspend CoroutineScope.() -> Unit = {
    eventUiController.hide()
}
