package app.pager

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import search.ui.PagerChangeAction
import search.ui.PagerListener
import search.ui.PagerState
import search.ui.animate
import search.ui.runInContext
import search.ui.tweenSpec

/**
 * Brings the pager to [page]. When [page] is not the current page, the change is handed to the
 * pager's own listener; otherwise the offset is animated back to zero over the matching share of
 * [listener]'s duration, settling on [page] at every step.
 */
suspend fun PageScrollEffect(
    scope: CoroutineScope,
    pagerState: PagerState,
    page: NavBackStackEntry,
    listener: PagerListener,
) {
    val lastPage = pagerState.currentPage.value
    // A different page is passed to the pager's listener under the pager lock; without a listener
    // nothing happens.
    if (lastPage != page) {
        val stateListener = pagerState.listener
        if (stateListener != null) {
            runInContext(pagerState.lock, PagerChangeAction(null, null, pagerState, stateListener, page))
        }
    } else {
        // Nanoseconds become milliseconds by integer division, so anything under 1 ms rounds down
        // to zero.
        val duration = listener.durationNanos.value / 1_000_000
        val currentOffset = pagerState.offset.floatValue
        // The duration scales with the remaining offset; for example, offset 0.5 over 400 ms gives
        // a 200 ms tween.
        val cleanupDuration = (pagerState.offset.floatValue * duration).toInt()
        val animateDuration = tweenSpec(cleanupDuration)
        animate(
            initialValue = currentOffset,
            targetValue = 0f,
            animationSpec = animateDuration,
        ) { value, velocity ->
            scope.launch { PageSettleEffect(value, pagerState, page) }
        }
    }
}
