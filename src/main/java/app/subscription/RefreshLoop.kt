package app.subscription

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RefreshLoop(
    private val listState: LazyListState,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The first step waits 20 ms too, so the list holds still before it starts moving.
        delay(20L)
        // Moves the list one pixel further every 20 ms, for as long as the coroutine runs.
        while (true) {
            // Keeps the first visible item and adds one pixel to its offset.
            listState.scrollToItem(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset + 1)
            delay(20L)
        }
    }
}
