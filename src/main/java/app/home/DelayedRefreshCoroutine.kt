/*
 * Runs a refresh cycle: it sets refreshing, fetches events for the loaded id using handlers 2 and
 * 3, waits 500 ms, then clears refreshing.
 */
package app.home

import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        viewModel.setRefreshing(true)
        val data = viewModel.firestoreUsecase.loadId()
        viewModel.firestoreUsecase.fetch(data, ListEventHandler(viewModel, 2), ListEventHandler(viewModel, 3))
        delay(500)
        viewModel.setRefreshing(false)
    }
}
