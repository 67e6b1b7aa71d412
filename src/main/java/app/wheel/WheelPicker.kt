package app.wheel

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.picker.WheelPickerState
import kotlinx.coroutines.CoroutineScope

/**
 * The wheel as app.instant.PagerContent calls it. The library's own entry is not in the tree; this
 * joins the copy's pieces: the rows (WheelLazyListLambda, WheelItemsLambda) in a snapping lazy list,
 * (with [sideItemCount] empty rows at either end), and the settle step (PageScrollSync) that reports the centred index into [state].
 * [selectorColor] is taken as the callers pass it; PagerContent draws its own band.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun WheelPicker(
    modifier: Modifier,
    count: Int,
    state: WheelPickerState,
    itemHeight: Dp,
    sideItemCount: Int,
    selectorColor: Color,
    isLooping: Boolean,
    content: @Composable (Int) -> Unit,
) {
    // Visible rows are the centred one plus sideItemCount above and below, e.g. 2 side items give
    // 5 rows.
    val rows = sideItemCount * 2 + 1
    val list = state.lazyListState
    val scope = rememberCoroutineScope()
    // A row block as the copy invokes it: (scope, index, composer, changed).
    val item = remember(content) {
        // Adapts content to the four-argument row block: the scope and changed arguments are
        // dropped, and content gets the index with changed 0.
        composableLambdaInstance(-1, true, { _: Any?, index: Any?, composer: Any?, _: Any? -> lowered<(Int, Composer, Int) -> Unit>(content)(index as Int, composer as Composer, 0) })
    }
    // List index of the centred row is the first visible row plus the side rows above it, e.g.
    // first 3 with 2 side items gives 5.
    val centre = remember { derivedStateOf { list.firstVisibleItemIndex + sideItemCount } }
    // The copy reads sizes as a packed DpSize whose low 32 bits are the height.
    val wheelHeight = java.lang.Float.floatToRawIntBits((itemHeight * rows).value).toLong() and 0xffffffffL
    // Row height in pixels; the settle step takes it as raw float bits.
    val rowPx = with(LocalDensity.current) { itemHeight.toPx() }
    // Keyed on scrolling and count, so the settle step runs again whenever a scroll starts or
    // stops or the count changes.
    LaunchedEffect(list.isScrollInProgress, count) {
        val settle = PageScrollSync(
            list.isScrollInProgress, list, java.lang.Float.floatToRawIntBits(rowPx).toLong(), false,
            0, count, count, 0, { index: Int -> state.currentIndexState.intValue = index }, scope, null,
        )
        (settle as suspend CoroutineScope.() -> Unit)(this)
    }
    // The list is exactly rows items tall, so snapping a row to the top leaves a whole row in the
    // centre.
    LazyColumn(modifier.height(itemHeight * rows), state = list, flingBehavior = rememberSnapFlingBehavior(list)) {
        // The item count includes the empty rows at both ends, so the first and last real rows can
        // reach the centre.
        WheelLazyListLambda(isLooping, count + sideItemCount * 2, centre, sideItemCount, wheelHeight, rows, item, count, sideItemCount)(this)
    }
}

/** A composable lambda as its lowered function type: a plain cast (Kotlin's `as` would count it as a Function2). */
@Suppress("UNCHECKED_CAST")
private fun <T> lowered(lambda: Any) = lambda as T
