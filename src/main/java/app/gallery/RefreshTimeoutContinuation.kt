/*
 * Runs fetchPage for the current user under a ten-second limit, with isRefresh set while it runs.
 * A timeout shows a toast, and any other failure becomes a status message on the current event.
 */
package app.gallery

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

internal suspend fun refreshTimeout(source: GalleryViewModel) {
    val userId = source.firestoreUsecase.getUserId()

    source.processEvent(source.contentFlow.value.copy(isRefresh = true))

    try {
        withTimeout(10000L) { // 10 seconds timeout
            fetchPage(
                source,
                userId,
            )
        }
    } catch (e: Throwable) {
        // Because the catch takes Throwable, every failure except the withTimeout cancellation
        // goes to the else branch.
        when (e) {
            is TimeoutCancellationException -> {
                source.processEvent(
                    source.contentFlow.value.copy(
                        toast = "Refresh timed out",
                        isRefresh = false,
                    ),
                )
            }
            else -> {
                val event = source.contentFlow.value.event
                source.setStatusMessage(
                    event,
                    e.message ?: "Unknown error",
                )
            }
        }
    }
    // isRefresh is cleared only after a 500 ms pause, even in the timeout branch where it is
    // already false.
    delay(500)
    source.processEvent(
        source.contentFlow.value.copy(
            isRefresh = false,
        ),
    )
}
