package app.home

import androidx.datastore.preferences.core.edit
import app.event.model.EventModel
import json.JsonUtils as JsonProvider
import kotlinx.serialization.builtins.ListSerializer
import storage.SaveEventsBlock

/**
 * Own class, missing from the tree; written from its caller LoadEventCoroutine ("replaces the
 * stored event with the one carried by an UpdateEvent", launched on IO as LoadAuthorCoroutine
 * launches RemoveEventAndSaveTask): the event with the same id takes the new model, in storage and
 * in the state.
 */
class ReplaceItemCoroutine(private val viewModel: HomeViewModel, private val event: EventModel) {
    suspend fun execute() {
        // Every item with the matching id is replaced. With no match, the list is unchanged but is
        // still written back.
        val events = viewModel.state.value.events.map { if (it.id == event.id) event else it }
        val localStorage = viewModel.localStorage
        // Storage is written before the state, so if the edit throws, the state keeps the old
        // list.
        localStorage.dataStore(localStorage.context).edit(SaveEventsBlock(JsonProvider.json.encodeToString(ListSerializer(EventModel.serializer()), events)))
        // The state is read again here, so a change made to other fields during the write is kept,
        // while a change to events is overwritten.
        viewModel.processEvent(viewModel.state.value.copy(events = events))
    }
}
