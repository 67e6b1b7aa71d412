@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState as EventController

/**
 * Holds no state of its own; run simply hides the sheet.
 */
public class DeleteImageTask(
    private val scope: EventController
) {
    public suspend fun run() {
        scope.hide()
    }
}
