/*
 * Wraps a single EventModel in a UiEvent subtype, with data-class equality and copy.
 */
package base

import app.event.model.EventModel
import event.UiEvent

data class AddEvent(val eventModel: EventModel) : UiEvent()
