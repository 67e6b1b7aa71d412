/*
 * Measures a two-slot overlay: the corner radius in pixels is kept as a gap, and the remaining
 * width is split into two equal item widths. Every option and the single background are measured
 * at that fixed size and full height. Placement is handed to LayoutPlacer.
 */
package app.tabs

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class OverlayMeasurePolicy(
    private val cornerRadius: Dp,
    private val owner: AnimatedTabState,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val width = constraints.maxWidth
        val height = cornerRadius.roundToPx()
        // For example, a maximum width of 420 and a 20px radius give items 200 wide.
        val constrainedWidth = (width - height) / 2
        val constrainedHeight = constraints.maxHeight
        val itemConstraints = Constraints.fixed(constrainedWidth, constrainedHeight)
        val optionPlaceables = measurables
            .filter { it.layoutId == LayoutKind.Option }
            .map { it.measure(itemConstraints) }
        val backgroundPlaceable = measurables
            .first { it.layoutId == LayoutKind.Background }
            .measure(itemConstraints)

        val layoutHeight = constraints.maxHeight

        return layout(
            width,
            layoutHeight,
            emptyMap(),
            LayoutPlacer(owner, constrainedWidth, height, backgroundPlaceable, optionPlaceables)
        )
    }
}
