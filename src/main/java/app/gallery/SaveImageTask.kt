@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState as EventController

/**
 * Stateless wrapper; every call to run hides the sheet once.
 */
class SaveImageTask(private val scope: EventController) {
    suspend fun run() {
        scope.hide()
    }
}
