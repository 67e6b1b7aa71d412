/*
 * Performs home startup. It reads a Boolean preference and the stored id, stores the id in
 * viewModel.label, and stores the Boolean as the first-open state. It then applies
 * PreferenceEdit(2, null) to the data store and logs. Finally it launches three loaders that do
 * not wait on each other or on this function: the event loader and id reader on Dispatchers.IO,
 * and the Boolean reader on viewModelScope's own dispatcher.
 */
package app.home

import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import app.storage.flow.PreferenceFlow as MappedFlow
import timber.log.Timber
import app.storage.PreferenceEdit
import app.tracing.LogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class HomeInitCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        val storage = viewModel.localStorage
        val flow = storage.dataStoreOf(storage.context).data
        val value = MappedFlow(flow, 7).first()
        val other = storage.idFlow()
        val data = other.first()
        viewModel.label = data
        // The preference value must be a Boolean, or the cast throws.
        viewModel.setFirstOpenState(InitState(value as Boolean))

        // The edit runs after the read, so the first-open state holds the value from before this
        // edit.
        storage.dataStoreOf(storage.context).edit(PreferenceEdit(2, null))

        Timber.tag("HomeViewModel")
        LogHelper.logInit()

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            HomeInitLoaderCoroutine(viewModel).run()
        }

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ReadStringStateCoroutine(viewModel).run()
        }

        viewModel.viewModelScope.launch {
            ReadBooleanStateCoroutine(viewModel).run()
        }
    }
}
