@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.album

import androidx.compose.material3.SheetState as EventController

/**
 * Suspending job that hides the sheet ([EventController] is material3's SheetState).
 */
class ValidateUpdateJob(
    private val repository: EventController,
) {
    /**
     * Suspends until the sheet is hidden.
     */
    suspend operator fun invoke() {
        repository.hide()
    }
}
