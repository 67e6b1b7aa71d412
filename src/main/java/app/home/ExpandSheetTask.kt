package app.home

import drawer.DrawerStateHolder
import drawer.DrawerValue
import uistate.MutableState

class ExpandSheetTask(
    private val sheetState: DrawerStateHolder,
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
        if (show && !sheetState.isExpanded()) {
            sheetState.animateTo(DrawerValue.Expanded)
        }
    }
}
