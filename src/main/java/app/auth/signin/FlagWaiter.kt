package app.auth.signin

import androidx.compose.runtime.MutableState

class FlagWaiter(
    private val flow: w0.EventController,
    private val waitFlag: MutableState<Boolean>
) {
    /** Awaits the controller only when the flag is set. */
    suspend fun awaitIfFlagged() {
        // When the flag is false this returns at once without suspending.
        if (waitFlag.value) {
            flow.awaitResult()
        }
    }
}
