package app.album

import app.event.model.EventModel

/**
 * [BaseEventState] carrying the [eventModel] of a validated event.
 */
data class UpdateValidateEvent(val eventModel: EventModel) : BaseEventState()
