package app.gallery

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class PageSelectAction(
    val selectedKey: String,
    val targetKey: String,
    val dispatcher: GalleryViewModel,
    val position: Int,
    val selectedState: MutableState<Boolean>,
    val pager: MutableIntState,
    val resetState: MutableState<Any?>
) : Function1<Int, Unit> {

    /**
     * The index argument is not read; the stored position drives the dispatch and pager update.
     */
    override fun invoke(index: Int) {
        if (selectedKey == targetKey) {
            // Set selected flag to true
            selectedState.value = true
        } else {
            // Dispatch a filter action for this position
            val action = FilterImageAction(position, null)
            dispatcher.dispatchAction(action)

            // Remember the selected position
            pager.intValue = position

            // If not the special case value 3, clear the other state
            if (position != 3) {
                // Position 3 keeps the reset state untouched; every other position clears it.
                resetState.value = null
            }
        }
    }
}
