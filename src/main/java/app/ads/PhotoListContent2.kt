/*
 * Fills a lazy list with a three-column photo grid followed by one footer item. When invoked with
 * the LazyListScope it chooses the item source, keys each item by its upload id and builds each
 * cell with PhotoGridItem from the mode, header, click, scroll and index values it was created
 * with.
 */
package app.ads

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.grid.GridItems

class PhotoListContent2(
    private val items: List<*>,
    private val selectedItems: List<*>,
    private val selectedState: IntState,
    mode: MutableState<Any?>,
    private val headerState: Int,
    private val onItemClick: (Any?) -> Any?,
    private val scrollState: MutableState<Any?>,
    private val startIndex: Int,
    private val endIndex: Int
) : Function1<Any?, Any?> {
    private val mode: State<Any?> = mode

    override fun invoke(a: Any?): Any? {
        val rowView = a as LazyListScope
        // An intValue of 0 shows every item; any other value shows only the selected ones.
        val mutableLongSet = if (selectedState.intValue == 0) items else selectedItems
        val indices = Modifier
        val spacing = 4.dp
        val yRange = Arrangement.spacedBy(spacing, Alignment.CenterHorizontally)
        val x = 3
        // ClickHandler(0) casts each item to UploadItem and returns its id as the key, so both
        // lists must hold only UploadItem values.
        val invoke = ClickHandler(0)
        val customItemBounds = PhotoGridItem(
            mode as MutableState<Any?>,
            headerState,
            onItemClick,
            scrollState,
            startIndex,
            endIndex
        )
        // Items laid out three per row
        GridItems.addItems(
            rowView,
            mutableLongSet,
            x,
            indices,
            yRange,
            spacing,
            invoke,
            composableLambdaInstance(-890256034, true, customItemBounds)
        )
        // Added after the grid items, so the footer always comes last in the list.
        val customItemBounds2 = PhotoListFooter(startIndex, 0)
        rowView.item(
            content = composableLambdaInstance(-1785505423, true, customItemBounds2).asContent<@Composable LazyItemScope.() -> Unit>()
        )
        return Unit
    }
}
