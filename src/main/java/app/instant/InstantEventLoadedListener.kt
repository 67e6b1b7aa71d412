package app.instant

import app.event.model.EventModel
import photography.event.photo.sharing.data.EventType
import photography.event.photo.sharing.data.Status

/**
 * Success callback of loadInstantEventCoroutine. Of the fetched instant events it takes the active
 * one that has not expired at [timestamp] (seconds) into the state; with none, the state's event
 * gets [collectionId] as its id and the instant type, so that a later save creates a new instant
 * event. Loading ends either
 * way. [path] is the collection the events were read from.
 */
class InstantEventLoadedListener(
    private val viewModel: InstantEventViewModel,
    private val collectionId: String,
    private val timestamp: Long,
) {
    operator fun invoke(events: List<EventModel>, path: String) {
        val state = viewModel.contentFlow.value
        val running = events.firstOrNull { it.status == Status.active && it.expiredTimeInterval > timestamp }
        val event = running ?: state.event.copy(id = collectionId, type = EventType.instant)
        viewModel.processEvent(state.copy(event = event, isLoading = false))
    }
}
