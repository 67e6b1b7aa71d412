@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState as e2_2
import androidx.compose.runtime.MutableState as V_2

/**
 * Single read of the flag; a false value skips source.show() entirely.
 */
internal suspend fun waitForFlagOnce(
    source: e2_2,
    flagFlow: V_2<Boolean>,
) {
    if (flagFlow.value) source.show()
}
