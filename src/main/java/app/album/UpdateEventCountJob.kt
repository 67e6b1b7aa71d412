/*
 * Refreshes the image count stored on one album's completed event. A lock-guarded cache on the
 * view model marks albums whose count request is in flight, so a second run for the same album
 * returns at once. The count is fetched under a timeout and written into the matching
 * CompleteEventModel, and the finally block clears the mark.
 */
package app.album

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

class UpdateEventCountJob(
    private val viewModel: CameraViewModel,
    private val timeoutMillis: Long,
    private val albumId: String
) {
    suspend fun run() {
        // Skip if a count request for this album is already running
        viewModel.lock.withLock {
            // The check and the insert share one lock, so two concurrent runs can't both see the
            // album as free.
            if (viewModel.cache.containsKey(albumId)) return
            viewModel.cache[albumId] = true
        }

        try {
        // A timeout gives null and a failed fetch gives 0, so both end as 0 images.
        val count = withTimeoutOrNull(timeoutMillis) {
            FetchCountRequest(
                viewModel = viewModel,
                albumId = albumId
            ).run()
        } ?: 0

        val updatedEvents = viewModel.stateFlow.value.completedEvent.toMutableList()
        // Only the first completed event with this album id is replaced, and with no match the
        // state stays unchanged.
        val event = updatedEvents.find { it.eventModel.albumId == albumId }
        if (event != null) {
            val index = updatedEvents.indexOf(event)
            val updated = CompleteEventModel(
                eventModel = event.eventModel,
                participants = event.participants,
                images = count
            )
            updatedEvents[index] = updated
            viewModel.setState(
                viewModel.stateFlow.value.copy(
                    completedEvent = updatedEvents
                )
            )
        }

        } finally {
            // NonCancellable lets the removal run even after cancellation, so the album is not
            // left marked as busy.
            withContext(NonCancellable) {
                viewModel.lock.withLock {
                    viewModel.cache.remove(albumId)
                }
            }
        }
    }
}
