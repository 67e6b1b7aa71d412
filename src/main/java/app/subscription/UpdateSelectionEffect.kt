package app.subscription

import playback.fling.ItemRef
import kotlinx.coroutines.CoroutineScope as LaunchScope
import base.EventSender
import base.UpdateNumberOfGuest
import app.event.model.EventModel
import androidx.compose.runtime.MutableState as MutableValueState

// Sends the event model updated with the guest count of the selected item
class UpdateSelectionEffect(
    val itemRef: ItemRef,
    val eventState: MutableValueState<EventModel>,
    val itemsState: MutableValueState<List<SubscriptionItem>>
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        // The guest count comes from the item at the selected index, so that index must be within
        // itemsState's list or the lookup throws.
        val selectNumberOfGuests = UpdateNumberOfGuest(
            eventState.value.copy(
                numberOfGuest = itemsState.value[itemRef.indexState.intValue].numberOfGuests
            )
        )
        // The event carries a copy; eventState itself is not written here.
        EventSender.send(selectNumberOfGuests)
    }
}
