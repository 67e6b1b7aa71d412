@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Calls source.show() only when the flow already holds a non-null value; otherwise returns without
 * calling it.
 */
internal suspend fun waitForValue(
    source: SheetState,
    stateFlow: MutableState<ImageModelDisplay?>,
) {
    if (stateFlow.value != null) {
        source.show()
    }
}
