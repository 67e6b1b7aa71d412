package app.instant

import app.event.model.EventModel

/**
 * Sent on the app-wide event bus (base.EventSender) once an event has been validated.
 */
data class ValidateAction(val event: EventModel)
