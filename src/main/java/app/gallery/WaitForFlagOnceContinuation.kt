@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.gallery

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * Single read of the flag; a false value skips source.show() entirely.
 */
internal suspend fun waitForFlagOnce(
    source: SheetState,
    flagFlow: MutableState<Boolean>,
) {
    if (flagFlow.value) source.show()
}
