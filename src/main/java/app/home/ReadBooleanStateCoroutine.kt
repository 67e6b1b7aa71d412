/*
 * Reads the first value of preference flow 3 as a Boolean and copies it into uiState.isEnabled,
 * leaving the other fields unchanged.
 */
package app.home

import app.storage.flow.PreferenceFlow as MappedFlow
import kotlinx.coroutines.flow.first

class ReadBooleanStateCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        val storage = viewModel.localStorage
        val flow = storage.dataStoreOf(storage.context).data
        val value = MappedFlow(flow, 3).first()
        viewModel.updateUiState(viewModel.uiState.value.copy(isEnabled = value as Boolean))
    }
}
