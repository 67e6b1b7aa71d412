/*
 * Waits 30 seconds, then sends a DismissAction to the view model only if visibleFlag is still true
 * at that moment.
 */
package app.premium

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class AutoHideTimer(
    private val navigator: FilterViewModel,
    private val visibleFlag: MutableState<Boolean>,
) {
    suspend fun run() {
        delay(30000)

        if (visibleFlag.value) {
            navigator.onAction(DismissAction())
        }
    }
}
