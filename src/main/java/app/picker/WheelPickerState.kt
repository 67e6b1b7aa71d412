package app.picker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf

/**
 * State of a wheel (app.wheel.WheelPicker), written from its callers: the wheel's list position
 * and the index the wheel settled on.
 */
class WheelPickerState(initialIndex: Int = 0) {
    val lazyListState = LazyListState(initialIndex)
    /**
     * The index is snapshot state, so composables that read currentIndex recompose when it
     * changes. It starts at the same item as the list.
     */
    val currentIndexState = mutableIntStateOf(initialIndex)
    val currentIndex: Int get() = currentIndexState.intValue
}
