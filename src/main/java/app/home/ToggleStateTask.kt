@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import androidx.compose.material3.SheetState as EventController
import androidx.compose.runtime.MutableState

/**
 * ToggleStateTask - Shows or hides the sheet ([EventController] is material3's SheetState) to match the flag.
 */
class ToggleStateTask(
    private val controller: EventController,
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
