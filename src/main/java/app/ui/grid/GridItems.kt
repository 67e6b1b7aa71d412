package app.ui.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * A grid laid into a lazy list, missing from the tree and written from its caller (app/ads/PhotoListContent2): the
 * items in rows of [columns] equal cells spaced by [arrangement], [rowSpacing] between rows, each row keyed by
 * the key of its first item, each cell drawn by [cell] with its item.
 */
object GridItems {
    fun addItems(
        scope: LazyListScope, items: List<*>, columns: Int, modifier: Modifier, arrangement: Arrangement.Horizontal,
        rowSpacing: Dp, key: (Any?) -> Any?, cell: ComposableLambda,
    ) {
        // chunked leaves a shorter last row: 7 items in 3 columns give rows of 3, 3 and 1. columns
        // must be positive or chunked throws. An empty list gives no rows.
        val rows = items.chunked(columns)
        // The first item's key must be non-null, or !! throws, and it must be unique across rows.
        scope.items(rows.size, { key(rows[it].first())!! }) { row ->
            Row(modifier.fillMaxWidth().padding(bottom = rowSpacing), arrangement) {
                for (item in rows[row]) Box(Modifier.weight(1f)) { cell(item, currentComposer, 0) }
                // Blank weighted cells fill the short last row, so its cells stay as wide as those
                // of full rows.
                repeat(columns - rows[row].size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}
