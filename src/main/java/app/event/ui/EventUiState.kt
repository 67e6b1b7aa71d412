package app.event.ui

import app.event.model.EventModel

/** The event camera's state as PhotoActionHandler reads it: the event shown. */
data class EventUiState(val eventData: EventModel)
