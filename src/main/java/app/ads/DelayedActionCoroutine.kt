@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ads

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

// Waits for the host's suspending call to finish, then runs the action.
class DelayedActionCoroutine(
    val host: SheetState,
    val onAction: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The action runs only after host.hide() returns; if that call throws or the scope is cancelled
     * while it is suspended, onAction is skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        this.host.hide()
        onAction()
    }
}
