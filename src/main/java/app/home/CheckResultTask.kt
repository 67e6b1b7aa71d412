@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * CheckResultTask - Shows the sheet once a result is present.
 */
class CheckResultTask (
    private val controller: SheetState,
    private val flow: MutableState<Pair<String?, Boolean>>
) {
    /**
     * Execute the business logic: show the sheet when the first value is set.
     * NON-COMPOSABLE suspend function.
     */
    suspend fun execute() {
        // Only the first element is checked; the Boolean half is ignored, and show is called on
        // every run with no visibility check.
        if (flow.value.first != null) {
            controller.show()
        }
    }
}
