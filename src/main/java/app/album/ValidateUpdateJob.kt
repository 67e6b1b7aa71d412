@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.album

import androidx.compose.material3.SheetState

/**
 * Suspending job that hides the sheet.
 */
class ValidateUpdateJob(
    private val sheetState: SheetState,
) {
    /**
     * Suspends until the sheet is hidden.
     */
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
