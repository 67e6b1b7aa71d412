package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState

/**
 * Keyed on the page value, so each new value stored in currentPage restarts the effect and jumps
 * the pager to it without animation.
 */
@Composable
fun PagerScrollToPageEffect(
    pagerState: PagerState,
    currentPage: MutableIntState,
) = LaunchedEffect(currentPage.intValue) {
    pagerState.scrollToPage(currentPage.intValue)
}
