package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope

/**
 * Jumps the pager to the page value stored in currentPage, without animation.
 */
fun PagerScrollToPageEffect(
    pagerState: PagerState,
    currentPage: MutableIntState,
    completion: Any?,
): suspend CoroutineScope.() -> Unit = {
    pagerState.scrollToPage(currentPage.intValue)
}
