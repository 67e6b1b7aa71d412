package app.wheelitems

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import app.wheel.WheelItemContent

/**
 * One row of the instant sheet's wheels (app.instant.PagerContent): [items] is the numbers' state
 * (mode 1, two digits) or the unit labels (mode 2), drawn by the copy's WheelItemContent. The row
 * does not know the selection (the sheet's band marks it), so it draws as selected; the text takes
 * half of the row height (screenHeight × 0.06).
 */
class PickerItemContent(val screenHeight: Int, val items: Any, val mode: Int) {
    @Composable
    operator fun invoke(index: Int) {
        // Items may be a state, an array or a list; anything else must be a list or the cast
        // throws.
        val list = when (items) {
            is State<*> -> items.value as List<Any?>
            is Array<*> -> items.toList()
            else -> items as List<Any?>
        }
        // Text size is 3 % of the screen height, half the 6 % row, e.g. 800 gives 24.
        WheelItemContent(true, (screenHeight * 0.03).toInt(), mode, list)(null, index, currentComposer, 0)
    }
}
