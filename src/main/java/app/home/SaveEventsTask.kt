package app.home

import app.event.model.EventModel
import base.EventSender
import base.FetchAllEvent
import kotlinx.serialization.builtins.ListSerializer
import logging.Logger2
import persistence.executeSuspending
import reporting.ErrorReporter
import json.JsonUtils as JsonProvider
import storage.SaveEventsBlock

class SaveEventsTask(
    private val events: List<EventModel>,
    private val viewModel: HomeViewModel
) {
    suspend fun execute() {
        Logger2.tag("HomeViewModel")
        events.toString()
        ErrorReporter.record()
        val eventsJson = JsonProvider.json.encodeToString(
            ListSerializer(EventModel.serializer()),
            events
        )
        val localStorage = viewModel.localStorage
        // The passed list, not current state, is saved and then sent; the send happens only if the
        // save returns without throwing.
        localStorage.contextFor(localStorage.dispatcher).executeSuspending(SaveEventsBlock(eventsJson))
        EventSender.send(FetchAllEvent(events))
        Logger2.tag("HomeViewModel")
        ErrorReporter.record()
    }
}
