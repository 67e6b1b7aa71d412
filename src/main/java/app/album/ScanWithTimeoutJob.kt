package app.album

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Wraps [HandleQrScanJob] with a timeout to prevent indefinite waiting when processing a QR code.
 *
 * @param stateHolder ViewModel state used for UI feedback.
 * @param url Raw QR code URL received from the scanner.
 * @param activeEventCount Number of active events to enforce limits in [HandleQrScanJob].
 */
class ScanWithTimeoutJob(
    private val stateHolder: AlbumViewModel,
    private val url: String,
    private val activeEventCount: Int,
) {

    suspend operator fun invoke() {
        // Only the timeout is caught; other exceptions from the scan propagate to the caller.
        try {
            // Enforce a 10s timeout for event processing
            withTimeout(10_000) {
                // The timeout covers only the suspending steps; a fetchEvent that returns before
                // its callbacks fire is not bounded by it.
                HandleQrScanJob(
                    activeEventCount = activeEventCount,
                    url = url,
                    stateHolder = stateHolder
                )()
            }
        } catch (e: TimeoutCancellationException) {
            // Show error feedback if request exceeds timeout
            stateHolder.processEvent(UpdateLoading(false))
            // Loading is cleared first so the toast does not appear over a spinner.
            stateHolder.processEvent(
                UpdateToast("Request timed out")
            )
        }
    }
}
