/*
 * Animates the given pager to a fixed page when run is called.
 */
package app.event

import androidx.compose.foundation.pager.PagerState

class ScrollToItem(private val pager: PagerState, private val index : Int) {
    suspend fun run() {
        pager.animateScrollToPage(index)
    }
}
