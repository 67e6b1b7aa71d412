/*
 * Draws one row of a fixed-column grid inside a lazy list. The row index picks a run of items,
 * each item goes in an equal-width cell, and a vertical spacer follows every row, including the
 * last.
 */
package app.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import components.VerticalSpacer

internal class LazyGridRowItems(
    private val modifier: Modifier,
    private val arrangement: Arrangement.Horizontal,
    private val spacing: Dp,
    private val columns: Int,
    private val itemCount: Int,
    private val itemContent: @Composable BoxScope.(Any) -> Unit,
    private val items: List<Any>
) {
    @Composable
    fun LazyItemScope.items(index: Int) {
        Row(
            modifier = modifier,
            horizontalArrangement = arrangement
        ) {
            (0..<columns).forEach { i ->
                val itemIndex = columns * index + i
                when {
                    itemIndex < itemCount -> {
                        // Equal weights split the row width evenly, and propagateMinConstraints
                        // makes the content fill at least the cell's minimum size.
                        Box(
                            modifier = Modifier.weight(1f),
                            propagateMinConstraints = true
                        ) {
                            itemContent(items[itemIndex])
                        }
                    }

                    // Empty cells keep the last row aligned with the full ones
                    else -> {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
        VerticalSpacer(spacing)
    }
}
