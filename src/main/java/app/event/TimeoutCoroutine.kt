/*
 * Shows loading while RequestCoroutine runs under a 15-second limit. A timeout passes its message
 * to the callback.
 */
package app.event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

suspend fun CoroutineScope.TimeoutCoroutine(scope: EventViewModel, callback: (String?) -> Unit) {
    scope.dispatchEvent(UpdateLoading(true))
    try {
        withTimeout(15000) { RequestCoroutine(scope, callback) }
    } catch (e: TimeoutCancellationException) {
        callback(e.message)
    } finally {
        // Runs on every exit path, so loading is cleared after success, timeout or any other
        // exception.
        scope.dispatchEvent(UpdateLoading(false))
    }
}
