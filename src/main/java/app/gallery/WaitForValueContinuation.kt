@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState as e2_2
import androidx.compose.runtime.MutableState as V_2

/**
 * Calls source.show() only when the flow already holds a non-null value; otherwise returns without
 * calling it.
 */
internal suspend fun waitForValue(
    source: e2_2,
    stateFlow: V_2<ImageModelDisplay?>,
) {
    if (stateFlow.value != null) {
        source.show()
    }
}
