/*
 * Expands the bottom sheet when the shared flag asks for it; a false flag or an already expanded
 * sheet leaves it unchanged.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

class ExpandSheetAction(
    private val bottomSheetState: SheetState,
    private val expandedFlow: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (expandedFlow.value && bottomSheetState.currentValue != SheetValue.Expanded)
            bottomSheetState.expand()
    }
}
