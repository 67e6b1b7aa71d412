/*
 * Nested-scroll connection that moves an ItemRef's list to an item after a fling. onPostScroll
 * only refreshes the current index and consumes nothing. onPreFling projects the decay distance of
 * the x velocity (the y velocity when forward is false) and divides it by divisor to get an item
 * count. It then animates to the current index minus that count and consumes the whole velocity.
 */
package playback.fling

import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

class FlingDecayAnimation(
    val state: ItemRef,
) : NestedScrollConnection {
    /**
     * With divisor 0 or less, every fling snaps back to the current item.
     */
    var divisor: Int = 0
    var reverse: Boolean = false
    var forward: Boolean = true

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        state.findCurrentIndex()
        return Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val index = state.findCurrentIndex()
        // With no current item, the fling goes to the default handling instead.
        if (index < 0) return super.onPreFling(available)
        val decay = exponentialDecay<Float>(frictionMultiplier = 2.0f)
        // Number of items the fling would travel, measured in steps of `divisor` pixels.
        val distance = if (divisor > 0) {
            val speed = if (forward) available.x else available.y
            // For example, a projected 900 px with divisor 300 gives 3, so index 5 animates to 2.
            // When reverse negates the count, the same fling animates to 8.
            val d = (decay.calculateTargetValue(0f, speed) / divisor).toInt()
            if (reverse) -d else d
        } else 0
        if (distance == 0) state.animateToOffset(index)
        else state.animateToOffset(index - distance)
        return available
    }
}
