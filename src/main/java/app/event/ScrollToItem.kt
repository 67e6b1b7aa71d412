package app.event

import app.home.ItemRef

/**
 * Animates the pager to the given page index as passed.
 */
class ScrollToItem(private val pager: ItemRef, private val index : Int) {
    suspend fun run() {
        pager.animateScrollToPage(index)
    }
}
