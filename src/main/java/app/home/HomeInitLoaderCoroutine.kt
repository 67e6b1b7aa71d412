package app.home

import androidx.lifecycle.viewModelScope
import app.common.ItemTransform
import app.event.model.EventModel
import json.JsonUtils as AppJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

class HomeInitLoaderCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun run() {
        val stored = viewModel.localStorage.readString()

        // Cached items are shown before the network fetch starts, so the list is not empty while
        // loading; an empty string means nothing was cached yet.
        if (stored.isNotEmpty()) {
            val items = AppJson.json.decodeFromString(ListSerializer(EventModel.serializer()), stored)
            viewModel.updateItems(items, ItemTransform(4))
        }

        viewModel.setLoading(true)

        val privateId = viewModel.localStorage.idFlow()
        val id = privateId.first()
        // Without a stored id there is nothing to fetch, so the login is forced in the background
        // (ShowLoadingState sets isForceLogin) and this loader stops here.
        if (id.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            viewModel.viewModelScope.launch(Dispatchers.IO, block = ShowLoadingState(null, viewModel) as suspend CoroutineScope.() -> Unit)
            return
        }

        viewModel.firestoreUsecase.fetch(id, ListEventHandler(viewModel, 0), ListEventHandler(viewModel, 1))
    }
}
