/*
 * Builds the draft the same way as ComputeAndSendEvent. It takes the instant flag from the
 * constructor's event rather than the draft, so the flag follows that event's type even if the
 * stored draft's type is different.
 */
package app.event.sync

import androidx.compose.runtime.MutableState
import base.EventSender
import base.UpdateEvent
import playback.fling.ItemRef
import app.event.model.EventModel
import photography.event.photo.sharing.data.EventType

class ComputeAndSendEventFlag(
    private val item: ItemRef,
    private val event: EventModel,
    private val flagState: MutableState<Boolean>,
    private val eventState: MutableState<PhotoPerPersonState>,
    private val itemsState: MutableState<List<Int>>
) {
    suspend fun run() {
        // A negative current index falls back to 5 guests. An index past the end of the list
        // throws IndexOutOfBoundsException.
        val draft = if (!flagState.value) {
            eventState.value.event.copy(
                numberOfGuest = if (item.getCurrentIndex() < 0) 5 else itemsState.value[item.getCurrentIndex()]
            )
        } else {
            eventState.value.event
        }

        EventSender.send(UpdateEvent(draft, event.type == EventType.instant))
    }
}
