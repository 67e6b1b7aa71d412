@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.home

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableState

class ExpandSheetTask(
    private val sheetState: SheetState,
    private val flow: MutableState<Boolean>
) {
    /**
     * Execute the business logic: expand the sheet when the flag is set.
     * NON-COMPOSABLE suspend function.
     */
    suspend fun execute() {
        val show = flow.value
        // Only animates when the flag is true and the sheet is not already expanded; a false flag
        // never collapses it.
        if (show && sheetState.currentValue != SheetValue.Expanded) {
            sheetState.expand()
        }
    }
}
