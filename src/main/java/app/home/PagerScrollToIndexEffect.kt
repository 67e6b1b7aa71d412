package app.home

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun PagerScrollToIndexEffect(
    pagerState: PagerState,
    index: Int
) = LaunchedEffect(index) {
    // Keyed on index, so the pager jumps only when index changes, not on every recomposition.
    pagerState.scrollToPage(index)
}
