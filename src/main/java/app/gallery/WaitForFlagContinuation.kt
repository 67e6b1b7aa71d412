@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Reads the flag once; source.show() runs only if it is already true.
 */
internal suspend fun waitForFlag(
    source: SheetState,
    flagFlow: MutableState<Boolean>,
) {
    if (flagFlow.value) {
        source.show()
    }
}
