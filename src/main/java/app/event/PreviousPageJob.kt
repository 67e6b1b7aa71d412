package app.event

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import playback.fling.ItemRef

fun <T> PreviousPageJob(
    pager:ItemRef,
    pageState: MutableState<List<T>>
): suspend CoroutineScope.() -> Unit = {
    val index = pager.getCurrentIndex() - 1
    // Only move when the target lies inside the loaded pages
    if (index != pageState.value.size && index in pageState.value.indices) {
        // Index 0 is the lowest target, so paging back from the first page does nothing.
        pager.scrollToItem(index)
    }
}
