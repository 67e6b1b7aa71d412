/*
 * Carries a whole list of EventModel values in one UiEvent subtype.
 */
package base

import app.event.model.EventModel
import event.UiEvent

data class FetchAllEvent(val events: List<EventModel>) : UiEvent()
