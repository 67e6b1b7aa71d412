package state

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import app.tabs.AnimatedTabState
import kotlin.math.abs

/**
 * Colour lambda of [AnimatedTabState] (kind 1 of the merged lambda; app/auth/ui/DispatchAction.java
 * holds the same body as its kind 1): one colour per tab, from endColor to startColor as the
 * animated position nears the tab (weight 1 - |position - index|, capped at 1).
 */
class DerivedValue(private val owner: AnimatedTabState, private val kind: Int) : () -> List<Color> {
    override fun invoke(): List<Color> = List(owner.tabCount) { i ->
        val weight = 1f - abs(owner.positionAnimation.value - i).coerceAtMost(1f)
        // Weight 1 gives startColor and weight 0 gives endColor.
        lerp(Color(owner.endColor.toULong()), Color(owner.startColor.toULong()), weight)
    }
}
