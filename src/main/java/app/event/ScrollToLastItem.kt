package app.event

import androidx.compose.foundation.pager.PagerState as ItemRef

/**
 * Animates the pager to the final item; lastIndex is -1 for an empty list.
 */
class ScrollToLastItem(private val pager: ItemRef, private val items: List<*>) {
    suspend fun run() {
        pager.animateScrollToPage(items.lastIndex)
    }
}
