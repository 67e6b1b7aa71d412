@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * ToggleStateTask - Shows or hides the sheet to match the flag.
 */
class ToggleStateTask(
    private val controller: SheetState,
    private val flow: MutableState<Boolean>
) {
    /**
     * Execute the business logic: show the sheet when the flag is set, hide it otherwise.
     * NON-COMPOSABLE suspend function.
     */
    suspend fun execute() {
        val show = flow.value
        if (show) {
            // The isVisible check keeps repeated true values from calling show again, while false
            // always calls hide.
            if (!controller.isVisible) {
                controller.show()
            }
        } else {
            controller.hide()
        }
    }
}
