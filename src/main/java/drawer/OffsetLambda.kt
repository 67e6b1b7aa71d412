package drawer

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

class OffsetLambda(
    val drawerState: DrawerStateHolder,
    val peekHeight: Float
) : (Density) -> IntOffset {
    /**
     * Places the sheet vertically at the drawer offset rounded to whole pixels. While the state
     * has no anchors, it uses peekHeight instead, which here is the full height, keeping the sheet
     * below view.
     */
    override fun invoke(density: Density): IntOffset {
        val position = if (drawerState.anchors.isEmpty()) {
            peekHeight.roundToInt()
        } else {
            drawerState.offset.value.roundToInt()
        }
        return IntOffset(
            x = 0,
            y = position
        )
    }
}
