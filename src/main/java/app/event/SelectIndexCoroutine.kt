/*
 * Scrolls the selector to the item whose value matches the slider when the current item's value
 * differs.
 */
package app.event

import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import playback.fling.ItemRef

suspend fun CoroutineScope.SelectIndexCoroutine(
    selector: ItemRef,
    valuesFlow: MutableState<List<Float>>,
    sliderState: FloatState,
) {
    if (selector.getCurrentIndex() >= 0) {
        // Example: with values [0.5, 1.0, 1.5], current index 0 and slider 1.0, 0.5 differs, so it
        // scrolls to indexOf(1.0) = 1.
        if (valuesFlow.value[selector.getCurrentIndex()] != sliderState.floatValue) {
            selector.scrollToItem(valuesFlow.value.indexOf(sliderState.floatValue))
        }
    }
}
