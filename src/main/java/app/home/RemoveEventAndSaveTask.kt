/*
 * Drops events matching an id, writes the remaining list as JSON to DataStore through
 * SaveEventsBlock, then stores that list in state via processEvent.
 */
package app.home

import app.event.model.EventModel
import kotlinx.serialization.builtins.ListSerializer
import androidx.datastore.preferences.core.edit
import json.JsonUtils as JsonProvider
import storage.SaveEventsBlock

class RemoveEventAndSaveTask(
    private val viewModel: HomeViewModel,
    private val excludedId: String
) {
    suspend fun execute() {
        // When no event matches, such as an unknown id, the list is unchanged but is still encoded
        // and saved.
        val filteredEvents = viewModel.state.value.events.filter { it.id != excludedId }
        val eventsJson = JsonProvider.json.encodeToString(
            ListSerializer(EventModel.serializer()),
            filteredEvents
        )
        val localStorage = viewModel.localStorage
        localStorage.dataStore(localStorage.context).edit(SaveEventsBlock(eventsJson))
        viewModel.processEvent(viewModel.state.value.copy(events = filteredEvents))
    }
}
