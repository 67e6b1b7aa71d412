/*
 * Carries an event that EventViewModel passes to its settings-restoring coroutine on IO.
 */
package app.event

import app.event.model.EventModel

data class InitEvent(val event: EventModel) : ViewAction()
