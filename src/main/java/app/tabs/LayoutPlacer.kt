/*
 * Places the background and option placeables measured by OverlayMeasurePolicy on one row at y 0,
 * with the background sliding by positionAnimation.
 */
package app.tabs

import androidx.compose.ui.layout.Placeable

class LayoutPlacer(
    private val owner: AnimatedTabState,
    private val width: Int,
    private val height: Int,
    private val background: Placeable,
    private val options: List<Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        val constrainedWidth = width + height
        // Each step is the item width plus the extra gap; for example, a width of 200, a gap of 20
        // and a position of 0.5 put the background at x 110.
        val pivotX = (owner.positionAnimation.value * constrainedWidth).toInt()

        with(scope) { background.place(pivotX, 0) }

        for ((index, option) in options.withIndex()) {
            val optionX = when (index) {
                0 -> 0
                1 -> constrainedWidth
                else -> 0
            }
            with(scope) { option.place(optionX, 0) }
        }
    }
}
