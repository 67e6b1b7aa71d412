/*
 * Animates the given pager to the page at the list's last index.
 */
package app.event

import androidx.compose.foundation.pager.PagerState

class ScrollToLastItem(private val pager: PagerState, private val items: List<*>) {
    suspend fun run() {
        pager.animateScrollToPage(items.lastIndex)
    }
}
