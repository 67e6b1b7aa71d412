package app.event.sync

import androidx.compose.runtime.MutableState
import photography.event.photo.sharing.data.EventType

class ComputeAndSendEvent(
    private val item: ItemRef,
    private val flagState: MutableState<Boolean>,
    private val eventState: MutableState<PhotoPerPersonState>,
    private val itemsState: MutableState<List<Int>>
) {
    suspend fun run() {
        // Picker index below 0 means no selection and falls back to 5 guests; otherwise the guest
        // count is looked up in itemsState.
        val draft = if (!Encoder.keepsGuestCount(flagState)) {
            eventState.value.event.copy(
                numberOfGuest = if (item.picker.selectedIndex() < 0) 5 else itemsState.value[item.picker.selectedIndex()]
            )
        } else {
            eventState.value.event
        }
        // The instant flag is read from the draft's own type.
        EventSender.send(UpdateEvent(draft, draft.type == EventType.instant))
    }
}
