package wheelpicker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf

/** A wheel picker's state: its list and the index standing in the focus band. */
class WheelPickerState(initialIndex: Int = 0) {
    val listState = LazyListState(initialIndex)
    val currentIndexState = mutableIntStateOf(initialIndex)
}

/** The receiver of a wheel picker's item content. */
interface WheelPickerContentScope
