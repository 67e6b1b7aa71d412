/*
 * Reads the event held in the current filter state and sends it through EventSender as an
 * UpdateEvent.
 */
package app.premium

import androidx.compose.runtime.State
import base.EventSender
import base.UpdateEvent
import app.event.model.EventModel
import photography.event.photo.sharing.data.EventType

class EventTypeCoroutine(
    private val event: EventModel,
    private val stateFlow: State<FilterState>
) {
    suspend fun run() {

        val newEvent = stateFlow.value.event

        // The instant flag comes from the constructor's event, not from the event being sent.
        EventSender.send(
            UpdateEvent(newEvent, event.type == EventType.instant)
        )
    }
}
