@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState

/**
 * Holds no state of its own; run simply hides the sheet.
 */
public class DeleteImageTask(
    private val scope: SheetState
) {
    public suspend fun run() {
        scope.hide()
    }
}
