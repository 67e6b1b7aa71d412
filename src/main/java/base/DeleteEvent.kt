package base

import app.event.model.EventModel
import event.UiEvent

/**
 * UI event asking to delete the given event model.
 */
data class DeleteEvent(val eventModel: EventModel) : UiEvent()
