/*
 * Turns an integer type into lazy-list item content that emits a vertical spacer. Two shared
 * instances cover the sizes in use.
 */
package ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import components.VerticalSpacer

class SpacerItemContent(private val type: Int) {

    val LazyItemScope.Content: @Composable () -> Unit
        get() = when (type) {
            // Type 0 gives 4dp. Any other value, including 1, gives 50dp.
            0 -> { { VerticalSpacer(4.dp) } }
            else -> { { VerticalSpacer(50.dp) } }
        }

    companion object {
        val SMALL_SPACER_ITEM = SpacerItemContent(0)
        val LARGE_SPACER_ITEM = SpacerItemContent(1)
    }
}
