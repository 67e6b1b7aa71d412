package app.gallery

import androidx.compose.foundation.lazy.LazyListState as v_2
import androidx.compose.runtime.MutableState as V_2
import androidx.compose.runtime.MutableIntState as a0_2

internal suspend fun loadPaged(
    source: v_2,
    stateFlow: a0_2,
    flagFlow: V_2<List<Any?>>,
) {
    // Values 0 to 2 pass offset 0; 3 passes the list size plus 4, e.g. 6 items give 10; other
    // values call nothing.
    when (stateFlow.intValue) {
        0, 1, 2 -> source.scrollToItem(
            0,
            0,
        )
        3 -> source.scrollToItem(
            flagFlow.value.size + 4,
            0,
        )
    }
}
