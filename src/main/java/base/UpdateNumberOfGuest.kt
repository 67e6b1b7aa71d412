/*
 * Wraps one EventModel in a UiEvent subtype, with data-class equality and copy.
 */
package base

import app.event.model.EventModel
import event.UiEvent

/**
 * Wraps one EventModel in a UiEvent subtype, with data-class equality and copy.
 */
data class UpdateNumberOfGuest(val eventModel: EventModel) : UiEvent()
