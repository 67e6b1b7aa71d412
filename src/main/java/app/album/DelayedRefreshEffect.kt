/*
 * When invoked while the scan state reports loading, waits ten seconds and then sends the view
 * model a RefreshAction.
 */
package app.album

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

class DelayedRefreshEffect(
    private val viewModel: AlbumViewModel,
    private val isLoadingState: State<ScanQrState>
) {
    suspend fun invoke() {
        if (isLoadingState.value.isLoading) {
            delay(timeMillis = 10000L)
            viewModel.onAction(RefreshAction())
        }
    }
}
