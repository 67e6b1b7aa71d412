@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState

/**
 * Stateless wrapper; every call to run hides the sheet once.
 */
public class InitImageTask(
    private val scope: SheetState
) {
    public suspend fun run() {
        scope.hide()
    }
}
