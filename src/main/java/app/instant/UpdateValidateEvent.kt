/*
 * Action whose event model handleAction passes to validateEventCoroutine on IO.
 */
package app.instant

import app.event.model.EventModel

data class UpdateValidateEvent(val eventModel: EventModel) : EventTypeSerializer()
