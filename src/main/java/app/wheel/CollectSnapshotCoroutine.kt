/*
 * Collects the list's first visible item index as a snapshot flow, which emits again only when
 * that index changes.
 */
package app.wheel

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

suspend fun collectSnapshot(
    scrollState: LazyListState,
    wheelState: WheelPickerState,
    snapshot: b1.a_2,
) {
    snapshotFlow {
        scrollState.firstVisibleItemIndex
    }.collect(Bc.G_2(3, wheelState, snapshot))
}
