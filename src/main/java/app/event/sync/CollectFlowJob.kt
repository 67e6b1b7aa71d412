package app.event.sync

import kotlinx.coroutines.flow.collectLatest

internal class CollectFlowJob(
    val viewModel: StoreViewModel
) {
    suspend operator fun invoke() {
        // collectLatest cancels a still-running StatusCollector when a newer status arrives.
        viewModel.cynezaManager.statusFlow.collectLatest {
            StatusCollector(viewModel).invoke(it)
        }
    }
}
