/*
 * Serves either as a selection callback or as a list builder, chosen by kind. Kinds 0, 1 and 2
 * take a picked index and copy the matching item into the hour, minute or format of the shared
 * Time state, keeping the other fields. Any other kind treats its argument as a LazyListScope and
 * lays out a leading slot, one row per item, then a trailing slot.
 */
package app.wheel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ads.ListItemDispatcher
import search.ui.SearchResultRenderer
import ui.WheelListSlots

class WheelPickerLambda(
    val kind: Int,
    val items: List<Any?>,
    val selection: MutableState<Time>,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val index = p1 as Int
                // copy stores a new Time, so observers of selection see the change. If items[3] is
                // 3, index 3 sets hour to 3.
                selection.value = selection.value.copy(
                    hour = (items[index] as Number).toInt()
                )
            }

            1 -> {
                val index = p1 as Int
                // The same pattern as kind 0, but only minute is replaced.
                selection.value = selection.value.copy(
                    minute = (items[index] as Number).toInt()
                )
            }

            2 -> {
                val index = p1 as Int
                // Format items must be strings, or the cast throws.
                selection.value = selection.value.copy(
                    format = items[index] as String
                )
            }

            else -> {
                // Every kind outside 0 to 2 reaches this branch, so its argument must be a
                // LazyListScope.
                val lazyColumn = p1 as LazyListScope
                lazyColumn.item(
                    content = WheelListSlots.primaryContent
                )
                // A null key makes rows keyed by position. The content type for each row comes
                // from ListItemDispatcher over the same items.
                lazyColumn.items(
                    count = items.size,
                    key = null,
                    contentType = ListItemDispatcher(15, items),
                    itemContent = composableLambdaInstance(
                        -1091073711,
                        true,
                        SearchResultRenderer(1, items, selection)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
                // The trailing slot comes after all item rows, mirroring the leading slot.
                lazyColumn.item(
                    content = WheelListSlots.secondaryContent
                )
            }
        }
    }
}
