package app.premium

import kotlinx.coroutines.flow.collectLatest

internal class StateCollector(
    private val viewModel: FilterViewModel
) {
    /**
     * Suspends until cancelled; collectLatest drops an update still in progress when a newer
     * purchase state arrives.
     */
    suspend operator fun invoke() {
        viewModel.cyneZaManager
            .purchaseState
            .collectLatest(PurchaseStateUpdater(viewModel)::update)
    }
}
