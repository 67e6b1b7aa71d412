package app.gallery

import androidx.compose.runtime.MutableState
import drawer.DrawerStateHolder
import drawer.DrawerValue

/**
 * Expands the sheet only when the expanded flag is set and the sheet is not already expanded.
 */
class ExpandSheetAction(
    private val bottomSheetState: DrawerStateHolder,
    private val expandedFlow: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (expandedFlow.value && !bottomSheetState.isExpanded())
            bottomSheetState.animateTo(DrawerValue.Expanded)
    }
}
