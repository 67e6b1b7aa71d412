package app.ads

import kotlinx.coroutines.CoroutineScope
import w0.e2_2

// Waits for the host's suspending call to finish, then runs the action.
class DelayedActionCoroutine(
    val host: e2_2,
    val onAction: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The action runs only after host.c() returns; if that call throws or the scope is cancelled
     * while it is suspended, onAction is skipped.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        this.host.c()
        onAction()
    }
}
