package pickers

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import wheelpicker.WheelPickerContentScope
import playback.fling.ItemRef

/**
 * One shared scope for every row, so content gets no per-row state from it.
 */
private object ContentScope : WheelPickerContentScope

/**
 * A vertical wheel picker as its callers use it: count rows of itemHeight, unfocusedCount rows
 * above and below the focus band (drawn by focus), snapping to a row; the row in the band is the
 * state's current index (ItemRef, the wheel's state).
 */
@Composable
fun VerticalWheelPicker(
    modifier: Modifier, count: Int, state: ItemRef, itemHeight: Dp, unfocusedCount: Int,
    userScrollEnabled: Boolean, focus: @Composable () -> Unit, content: @Composable WheelPickerContentScope.(Int) -> Unit,
) {
    // No item stands in the band (-1) while the wheel is empty.
    LaunchedEffect(state, count) { snapshotFlow { if (count > 0) state.scrollable.firstVisibleItemIndex else -1 }.collect { state.indexState.intValue = it } }
    Box(modifier, contentAlignment = Alignment.Center) {
        // The window shows unfocusedCount rows on each side of the band. For example, 2 gives 5
        // rows, 5 × itemHeight tall.
        LazyColumn(
            Modifier.fillMaxWidth().height(itemHeight * (unfocusedCount * 2 + 1)), state.scrollable,
            PaddingValues(vertical = itemHeight * unfocusedCount), flingBehavior = rememberSnapFlingBehavior(state.scrollable),
            userScrollEnabled = userScrollEnabled,
        ) {
            // Each row gets exactly itemHeight, so snapping lands rows on the band.
            items(count) { index -> Box(Modifier.fillMaxWidth().height(itemHeight), contentAlignment = Alignment.Center) { ContentScope.content(index) } }
        }
        // Drawn after the list so the focus band lies on top of it, centred by the outer Box.
        Box(Modifier.fillMaxWidth().height(itemHeight)) { focus() }
    }
}
