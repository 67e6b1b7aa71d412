package app.event

import app.event.model.EventModel

/**
 * Carries the event whose settings are restored into state.
 */
data class InitArg(val event: EventModel) : ViewAction()
