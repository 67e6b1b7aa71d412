/*
 * Hides the given SheetState; invoke suspends until hide() completes, so it has to run inside a
 * coroutine.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package sheet

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

class SheetEffect(
    private val sheetState: SheetState,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
