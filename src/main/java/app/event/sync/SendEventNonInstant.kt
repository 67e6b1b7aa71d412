/*
 * Sends a given event as an update with the instant flag always false.
 */
package app.event.sync

import app.event.model.EventModel
import base.EventSender
import base.UpdateEvent

class SendEventNonInstant(private val event: EventModel) {
    suspend fun run() {
        EventSender.send(UpdateEvent(event, false))
    }
}
