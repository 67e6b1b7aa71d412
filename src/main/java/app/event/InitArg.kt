/*
 * Event carrying an EventModel, as a subtype of InstantCameraEvent.
 */
package app.event

import app.event.model.EventModel

data class InitArg(val event: EventModel) : InstantCameraEvent()
