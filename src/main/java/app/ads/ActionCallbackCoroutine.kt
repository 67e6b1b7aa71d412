@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ads

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the state host's hide() before the action, so the action sees the state after that call.
 */
class ActionCallbackCoroutine(
    @JvmField val stateHost: androidx.compose.material3.SheetState,
    @JvmField val onAction: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHost.hide()
        onAction()
    }

}
