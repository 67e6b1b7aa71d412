@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState as DrawerStateHolder
import androidx.compose.material3.SheetValue as DrawerValue

/**
 * Expands the sheet only when the expanded flag is set and the sheet is not already expanded.
 */
class ExpandSheetAction(
    private val bottomSheetState: DrawerStateHolder,
    private val expandedFlow: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (expandedFlow.value && bottomSheetState.currentValue != DrawerValue.Expanded)
            bottomSheetState.expand()
    }
}
