/*
 * Pairs an EventModel with an isInstant flag in one UiEvent subtype.
 */
package base

import app.event.model.EventModel
import event.UiEvent

data class UpdateEvent(val eventModel: EventModel, val isInstant: Boolean) : UiEvent()
