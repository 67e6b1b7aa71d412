package app.event.sync

import kotlinx.coroutines.flow.collectLatest

internal class CollectFlowJob(
    val viewModel: StoreViewModel
) {
    suspend operator fun invoke() {
        // collectLatest cancels a still-running PurchaseResultHandler when a newer status arrives.
        viewModel.cynezaManager.uiState.collectLatest {
            PurchaseResultHandler(it, viewModel).invoke()
        }
    }
}
