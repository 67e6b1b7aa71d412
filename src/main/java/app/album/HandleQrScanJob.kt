package app.album

import app.cloud.uploadImageBlock
import kotlinx.coroutines.flow.first

/**
 * Processes a scanned QR code by extracting the event id and retrieving the associated event.
 *
 * @param activeEventCount Number of currently active events to enforce limits.
 * @param url The raw URL scanned from the QR code.
 * @param stateHolder ViewModel used to obtain the authenticated user and update UI state.
 */
class HandleQrScanJob(
    private val activeEventCount: Int,
    private val url: String,
    private val stateHolder: AlbumViewModel,
) {

    /**
     * Every early return after loading starts also clears loading first, so the indicator never
     * stays on.
     */
    suspend operator fun invoke() {
        // Validate the expected event URL prefix
        if (!url.startsWith("https://photoshare.example/") && !url.startsWith("http://photoshare.example/")) {
            // The view model marks loading before this job starts, so a refused code clears it.
            stateHolder.processEvent(UpdateLoading(false))
            stateHolder.processEvent(UpdateToast("Invalid URL"))
            return
        }

        // Show loading indicator while scanning
        stateHolder.processEvent(UpdateLoading(true))
        // Waits for the first emitted user id; this can suspend indefinitely, which the caller's
        // timeout bounds.
        val uid = stateHolder.localStorage.getUserId().first()

        // Enforce maximum active event limit
        if (activeEventCount >= 4) {
            // The limit check runs after loading is shown and the user id is read, so the user
            // briefly sees loading even when over the limit.
            stateHolder.processEvent(
                UpdateLoading(false)
            )
            stateHolder.processEvent(
                UpdateToast("You have reached the maximum number of active events")
            )
            return
        }

        // Extract event id from URL and fetch event data
        val eventId = url.substringAfter(
            "photoshare.example/qr/"
        )
        // The result arrives through the callbacks, not a return value; loading is left on here
        // for the callbacks to clear.
        stateHolder.firestoreUsecase.repository.uploadImageBlock(
            eventId,
            uid,
            stateHolder::onEventFetched,
            stateHolder::onEventFetchFailed,
        )
    }
}
