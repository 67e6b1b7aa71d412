/*
 * Builds a suspend block that jumps the pager to index without animation when run.
 */
package app.home

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

fun PagerScrollToIndexEffect(
    pagerState: PagerState,
    index: Int, completion: Any?
): suspend CoroutineScope.() -> Unit = {
    pagerState.scrollToPage(index)
}
