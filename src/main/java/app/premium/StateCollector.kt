/*
 * Handles each cynezaManager uiState value with a new PurchaseStateHandler via collectLatest.
 */
package app.premium

import kotlinx.coroutines.flow.collectLatest

internal class StateCollector(
    private val viewModel: FilterViewModel
) {
    suspend operator fun invoke() {
        viewModel.cynezaManager
            .uiState
            .collectLatest { PurchaseStateHandler(it, viewModel).handle() }
    }
}
