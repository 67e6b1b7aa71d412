/*
 * Builds an event from shared Compose state and sends it through EventSender as an UpdateEvent. It
 * marks the update instant when the draft's own type is instant.
 */
package app.event.sync

import androidx.compose.runtime.MutableState
import base.EventSender
import base.UpdateEvent
import playback.fling.ItemRef
import photography.event.photo.sharing.data.EventType

class ComputeAndSendEvent(
    private val item: ItemRef,
    private val flagState: MutableState<Boolean>,
    private val eventState: MutableState<PhotoPerPersonState>,
    private val itemsState: MutableState<List<Int>>
) {
    suspend fun run() {
        // While the flag is false the guest count is replaced. Index -1 gives 5, and index 2 with
        // items [10, 20, 30] gives 30.
        val draft = if (!flagState.value) {
            eventState.value.event.copy(
                numberOfGuest = if (item.getCurrentIndex() < 0) 5 else itemsState.value[item.getCurrentIndex()]
            )
        } else {
            eventState.value.event
        }
        EventSender.send(UpdateEvent(draft, draft.type == EventType.instant))
    }
}
