@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.album

import androidx.compose.material3.SheetState

/**
 * Suspending job that hides the sheet.
 */
class ValidateUpdateJob(
    private val repository: SheetState,
) {
    /**
     * Suspends until the sheet is hidden.
     */
    suspend operator fun invoke() {
        repository.hide()
    }
}
