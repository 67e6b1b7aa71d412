@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * SyncStateTask - Shows or hides the sheet to match the flag.
 */
class SyncStateTask (
    private val controller: SheetState,
    private val flow: MutableState<Boolean>
) {
    /**
     * Execute the business logic: show the sheet when enabled, hide it otherwise.
     * NON-COMPOSABLE suspend function.
     */
    suspend fun execute() {
        val enabled = flow.value
        if (enabled) {
            // Show is guarded so repeated runs with the flag set do not show a visible
            // sheet again; hide is unguarded.
            if (!controller.isVisible) {
                controller.show()
            }
        } else {
            controller.hide()
        }
    }
}
