@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.event

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Returns a coroutine body that just runs hide() on the controller when launched.
 */
fun EventFlowCollector(eventUiController: SheetState): suspend CoroutineScope.() -> Unit = {
    eventUiController.hide()
}
