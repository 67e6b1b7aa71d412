/*
 * When enabled, sets visibleState at once and doneState 600 ms later; when disabled, neither state
 * changes. Cancelling during the delay leaves doneState unset.
 */
package app.tabs

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedVisibility(
    private val enabled: Boolean,
    private val visibleState: MutableState<Boolean>,
    private val doneState: MutableState<Boolean>
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (!enabled) return
        visibleState.value = true
        delay(600)
        doneState.value = true
    }
}
