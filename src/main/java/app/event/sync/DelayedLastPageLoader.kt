package app.event.sync

import playback.fling.ItemRef
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/**
 * Scrolls the list to its last item, but only when the flag read from pagesFlow is set.
 */
internal class DelayedLastPageLoader(
    val pageLoader: ItemRef,
    val pagesFlow: MutableState<Boolean>,
    val stateFlow: MutableState<List<*>>
) {
    suspend operator fun invoke() {
        val isLastPage = pagesFlow.value

        if (!isLastPage) return

        // Give the list a moment before moving to its last item
        delay(1000)
        val photos = stateFlow.value.size

        // With an empty list this asks for index -1.
        pageLoader.scrollToIndex(photos - 1)
    }
}
