package app.pager

import androidx.navigation.NavBackStackEntry
import search.ui.PagerSnapAction
import search.ui.PagerState
import search.ui.runInContext

/**
 * Seeks the pager toward its target page while [offset] is positive. Once [offset] reaches zero,
 * snaps to [page] unless it is already both the current and the target page.
 */
suspend fun PageSettleEffect(
    offset: Float,
    pagerState: PagerState,
    page: NavBackStackEntry,
) {
    // A negative offset matches neither branch, so it does nothing.
    if (offset > 0f) {
        pagerState.seekTo(offset, pagerState.targetPage.value)
    }
    if (offset == 0f) {
        val listener = pagerState.listener
        if (listener != null) {
            val last = pagerState.currentPage.value
            val isLast = last == page && pagerState.targetPage.value == page
            // Skipping the snap when page is already current and targeted avoids re-running the
            // snap action on every zero-offset frame.
            if (!isLast) {
                runInContext(pagerState.lock, PagerSnapAction(pagerState, page, listener, null))
            }
        }
    }
}
