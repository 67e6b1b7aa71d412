@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.event

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Unlike the conditional variant, shows the sheet without first checking whether it is visible.
 */
suspend fun CoroutineScope.FlagAwaitCoroutine(waiter: SheetState, enabledFlow: MutableState<Boolean>) {
    if (enabledFlow.value) {
        waiter.show()
    }
}
