@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState as e2_2
import androidx.compose.runtime.MutableState as V_2

/**
 * Reads the flag once; source.show() runs only if it is already true.
 */
internal suspend fun waitForFlag(
    source: e2_2,
    flagFlow: V_2<Boolean>,
) {
    if (flagFlow.value) {
        source.show()
    }
}
