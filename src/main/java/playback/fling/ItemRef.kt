/*
 * Tracks which item of a LazyListState counts as current and drives scrolling to items.
 * findCurrentIndex picks the first visible item, or the second once the first is half scrolled
 * out, and records the result in lastIndexState. updateIndexState also writes the result to
 * indexState when it changes. scrollToIndex sets targetIndex, which must be above 0 for
 * findCurrentIndex to report anything. It then applies any pending anchor once and resumes a
 * waiting continuation.
 */
package playback.fling

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlinx.coroutines.suspendCancellableCoroutine

class ItemRef(initialIndex: Int) {
    val indexState: MutableIntState = mutableIntStateOf(-1)
    val lastIndexState: MutableIntState = mutableIntStateOf(-1)
    val scrollable = LazyListState(0, 0)
    /**
     * A negative starting index becomes anchor 0. The anchor is used up by the first scrollToIndex
     * call whose index is above 0.
     */
    var pendingAnchor: Int? = if (initialIndex < 0) 0 else initialIndex
    var targetIndex: Int = 0
    var pendingContinuation: Continuation<Unit>? = null

    /**
     * A non-null anchor must be non-negative and can only be set while targetIndex is 0; otherwise
     * check throws IllegalStateException.
     */
    fun setAnchor(anchor: Int?) {
        pendingAnchor = anchor?.also {
            check(it >= 0)
            check(targetIndex == 0)
        }
    }

    fun updateIndexState() {
        val i = findCurrentIndex().coerceAtLeast(-1)
        if (indexState.intValue != i) {
            indexState.intValue = i
            lastIndexState.intValue = i
        }
    }

    /**
     * Returns -1 whenever targetIndex is 0 or less, no matter what is visible.
     */
    fun findCurrentIndex(): Int {
        var cur: LazyListItemInfo? = null
        if (targetIndex > 0) {
            val layout = scrollable.layoutInfo
            val items = layout.visibleItemsInfo
            if (items.isNotEmpty()) {
                if (items.size == 1) {
                    cur = items.first()
                } else {
                    cur = items.first()
                    // Once the first item is scrolled at least halfway out, the next one counts as current.
                    if (abs(cur.offset - layout.viewportStartOffset) >= cur.size / 2) {
                        cur = items[1]
                    }
                }
            }
        }
        return (cur?.index ?: -1).also { lastIndexState.intValue = it }
    }

    suspend fun scrollToIndex(index: Int) {
        targetIndex = index
        val prev = index - 1
        // Scrolls to the item before index only when that item lies before the current index. For
        // example, index 3 with indexState 5 scrolls to item 2.
        if (prev < indexState.intValue) {
            scrollToItem(prev)
        }
        // A target of zero or less returns here and leaves any anchor pending.
        if (index <= 0) return
        val anchor = pendingAnchor
        if (anchor != null) {
            scrollToItem(anchor)
            pendingAnchor = null
            pendingContinuation?.let {
                pendingContinuation = null
                it.resume(Unit)
            }
        }
        // Sets indexState only if no index has been recorded yet.
        if (indexState.intValue < 0) {
            updateIndexState()
        }
    }

    suspend fun scrollToItem(index: Int) {
        val awaitAnchor = false
        // Negative indices clamp to the first item.
        val target = index.coerceAtLeast(0)
        scrollable.scrollToItem(target)
        updateIndexState()
        if (awaitAnchor) {
            // Suspends until a later scrollToIndex call applies the anchor.
            if (target >= 0 && targetIndex <= 0 && indexState.intValue != target) {
                pendingContinuation?.let {
                    pendingContinuation = null
                    it.resume(Unit)
                }
                suspendCancellableCoroutine<Unit> { continuation ->
                    setAnchor(target)
                    pendingContinuation = continuation
                    continuation.invokeOnCancellation { pendingContinuation = null }
                }
            }
        }
    }

    suspend fun animateToOffset(offset: Int) {
        // Aligns the item's start with the viewport start. Negative offsets clamp to item 0.
        scrollable.animateScrollToItem(offset.coerceAtLeast(0), 0)
        updateIndexState()
    }

    fun getCurrentIndex(): Int = indexState.intValue

    companion object {
        /**
         * Restoring passes the saved index as initialIndex, so it becomes the pending anchor, and
         * -1 becomes anchor 0.
         */
        val ListSaver: Saver<ItemRef, *> = listSaver(
            save = { listOf(it.getCurrentIndex()) },
            restore = { ItemRef(it[0]) },
        )
    }
}
