/*
 * Sends an EventRemoved action wrapping the given event through EventSender each time run is
 * called.
 */
package app.album

import app.event.EventRemoved
import base.EventSender
import app.event.model.EventModel

class EventCollector(
    private val event: EventModel
) {
    suspend fun run() {
        EventSender.send(
            action = EventRemoved(
                eventModel = event
            )
        )
    }
}
