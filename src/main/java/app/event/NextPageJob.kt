package app.event

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import playback.fling.ItemRef

fun <T> NextPageJob(pager: ItemRef, pageState: MutableState<List<T>>): suspend CoroutineScope.() -> Unit = {
    val index = pager.getCurrentIndex() + 1
    // Only move when the target lies inside the loaded pages
    if (index != pageState.value.size && index in pageState.value.indices) {
        // From the last page, index equals size and the scroll is skipped.
        pager.scrollToItem(index)
    }
}
