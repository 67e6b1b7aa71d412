package app.event.sync

import androidx.compose.runtime.MutableState

class DelayedNotifyJob(
    private val listener: StoreViewModel,
    private val eventPostingState: MutableState<Boolean>
) {
    // Waits 30 seconds and notifies the listener if posting is still in progress.
    suspend fun run() {
        // 30_000 ms is 30 seconds; the delay suspends the coroutine rather than blocking a thread.
        kotlinx.coroutines.delay(30_000)
        // The notice is raised only for a post that is still running, so a finished post produces
        // none.
        if (eventPostingState.value) {
            listener.handleStoreEvent(Notice())
        }
    }
}
