/*
 * Scrolls a lazy list by an integer state. Values 0 to 2 jump to the top, 3 jumps past the list's
 * items, and any other value does nothing.
 */
package app.gallery

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

internal suspend fun loadPaged(
    source: LazyListState,
    stateFlow: MutableIntState,
    flagFlow: MutableState<List<Any?>>,
) {
    when (stateFlow.intValue) {
        0, 1, 2 -> source.scrollToItem(
            0,
            0,
        )
        // For example, with 10 items in flagFlow the target index is 14, at offset 0.
        3 -> source.scrollToItem(
            flagFlow.value.size + 4,
            0,
        )
    }
}
