/*
 * Animates the list so the given index becomes the first visible item, at zero offset.
 */
package app.wheel

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollToIndex(
    scrollState: LazyListState,
    centeredIndex: Int,
) {
    scrollState.animateScrollToItem(centeredIndex, 0)
}
