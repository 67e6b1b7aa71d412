package app.instant

import app.event.model.EventModel
import factory.EventModelFactory
import kotlinx.coroutines.flow.update
import photography.event.photo.sharing.data.Status

/**
 * Success callback of loadInstantEventCoroutine. Of the fetched instant events it takes the active
 * one that has not expired at [timestamp] (seconds) into the state; with none, a new instant event
 * (EventModelFactory, the first commit's createNewEvent: its photo quota and settings) with
 * [collectionId] as its id and the signed-in user as its admin (whom the query reads the instant
 * events of), so that a later save creates it. Loading ends either
 * way. [path] is the collection the events were read from.
 */
class InstantEventLoadedListener(
    private val viewModel: InstantEventViewModel,
    private val collectionId: String,
    private val timestamp: Long,
) {
    operator fun invoke(events: List<EventModel>, path: String) {
        // Both times are in seconds, and the expiry must be strictly after timestamp. The first
        // match in list order wins.
        val running = events.firstOrNull { it.status == Status.active && it.expiredTimeInterval > timestamp }
        // Without a signed-in user, the admin id is left empty.
        val event = running ?: EventModelFactory.create(true).copy(id = collectionId, adminId = viewModel.firebaseConfigHandler.firebaseAuth.currentUser?.uid ?: "")
        // This is atomic, so an event update that lands at the same time is not lost.
        viewModel.contentFlow.update { it.copy(event = event, isLoading = false) }
    }
}
