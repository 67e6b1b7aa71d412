/*
 * Carries one event model as an EventArg, with data-class equality.
 */
package app.event.sync

import app.event.model.EventModel

data class UpdateArg(val event: EventModel) : EventArg()
