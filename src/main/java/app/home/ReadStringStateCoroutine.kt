/*
 * Copies the first stored id into uiState.storedId, keeping all other UI state fields.
 */
package app.home

import kotlinx.coroutines.flow.first

class ReadStringStateCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        val value = viewModel.localStorage.idFlow().first()
        viewModel.updateUiState(viewModel.uiState.value.copy(storedId = value))
    }
}
