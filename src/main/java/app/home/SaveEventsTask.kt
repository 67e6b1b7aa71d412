/*
 * Serializes a given event list to JSON, saves it to DataStore through SaveEventsBlock, then sends
 * FetchAllEvent with the same list through EventSender, logging before and after.
 */
package app.home

import androidx.datastore.preferences.core.edit
import app.event.model.EventModel
import base.EventSender
import base.FetchAllEvent
import kotlinx.serialization.builtins.ListSerializer
import timber.log.Timber
import json.JsonUtils as JsonProvider
import storage.SaveEventsBlock

class SaveEventsTask(
    private val events: List<EventModel>,
    private val viewModel: HomeViewModel
) {
    suspend fun execute() {
        // Timber.tag applies only to the next log call, so it is set again before each Timber.d.
        Timber.tag("HomeViewModel")
        Timber.d("save events: %s", events.toString())
        val eventsJson = JsonProvider.json.encodeToString(
            ListSerializer(EventModel.serializer()),
            events
        )
        val localStorage = viewModel.localStorage
        localStorage.dataStore(localStorage.context).edit(SaveEventsBlock(eventsJson))
        EventSender.send(FetchAllEvent(events))
        Timber.tag("HomeViewModel")
        Timber.d("events saved")
    }
}
