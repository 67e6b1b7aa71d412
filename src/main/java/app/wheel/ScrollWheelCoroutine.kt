/*
 * Jumps the list, without animation, so the given index becomes the first visible item.
 */
package app.wheel

import androidx.compose.foundation.lazy.LazyListState

suspend fun scrollWheel(
    scrollState: LazyListState,
    centeredIndex: Int,
) {
    scrollState.scrollToItem(centeredIndex)
}
