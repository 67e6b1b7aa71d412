/*
 * Suspend lambda that ignores its coroutine scope and reads all three values when it runs, so it
 * uses the selection current at that moment.
 */
package app.subscription

import playback.fling.ItemRef
import kotlinx.coroutines.CoroutineScope
import base.EventSender
import base.UpdateNumberOfGuest
import app.event.model.EventModel
import androidx.compose.runtime.MutableState

// Sends the event model updated with the guest count of the selected item
class UpdateSelectionEffect(
    val itemRef: ItemRef,
    val eventState: MutableState<EventModel>,
    val itemsState: MutableState<List<SubscriptionItem>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The selected index comes from itemRef; an index outside itemsState's list throws, and
        // copy keeps the event model's other fields.
        val selectNumberOfGuests = UpdateNumberOfGuest(
            eventState.value.copy(
                numberOfGuest = itemsState.value[itemRef.indexState.intValue].numberOfGuests
            )
        )
        EventSender.send(selectNumberOfGuests)
    }
}
