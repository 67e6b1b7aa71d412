package app.ads

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the state host's c() before the action, so the action sees the state after that call.
 */
class ActionCallbackCoroutine(
    @JvmField val stateHost: w0.e2_2,
    @JvmField val onAction: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHost.c()
        onAction()
    }

}
