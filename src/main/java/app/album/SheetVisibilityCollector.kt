/*
 * Shows the modal sheet when invoked, but only if visibleState holds true at that moment;
 * otherwise it returns without touching sheetState.
 */
package app.album

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Shows the modal sheet when [visibleState] is set.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetVisibilityCollector(
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        if (visibleState.value) {
            sheetState.show()
        }
    }
}
