/*
 * Sends the event held in the state holder unchanged. The instant flag comes from the separately
 * passed event, not from the held one.
 */
package app.event.sync

import androidx.compose.runtime.MutableState
import app.event.model.EventModel
import base.EventSender
import base.UpdateEvent
import photography.event.photo.sharing.data.EventType

class SendCurrentEvent(
    private val event: EventModel,
    private val stateHolder: MutableState<PhotoPerPersonState>
) {
    suspend fun run() {
        EventSender.send(UpdateEvent(stateHolder.value.event, event.type == EventType.instant))
    }
}
