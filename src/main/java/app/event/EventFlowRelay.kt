@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.event

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Coroutine body that only runs hide() on the given controller.
 */
fun EventFlowRelay(eventUseCases: SheetState): suspend CoroutineScope.() -> Unit = {
    eventUseCases.hide()
}
