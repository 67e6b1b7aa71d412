@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.event

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

suspend fun CoroutineScope.ConditionalAwaitCoroutine(
    waiter: SheetState,
    enabledFlow: MutableState<Boolean>,
) {
    // When the flag is false, returns at once.
    if (enabledFlow.value) {
        // Checks visibility first so a visible sheet is not shown again.
        if (!waiter.isVisible) {
            waiter.show()
        }
    }
}
