package app.album

import app.event.model.EventModel
import base.AddEvent
import base.EventSender

/**
 * Sends an [AddEvent] for the fetched event, then stops loading and stores the
 * event in the scan state.
 *
 * @param eventModel The event fetched from the backend.
 * @param stateHolder [AlbumViewModel] used to update loading state and keep the event.
 */
class LoadEventJob(
    private val eventModel: EventModel,
    private val stateHolder: AlbumViewModel,
) {

    /**
     * The AddEvent is sent before the state update, so listeners see the event before isLoading
     * turns false here.
     */
    suspend operator fun invoke() {
        // Broadcast the added event
        EventSender.send(
            AddEvent(
                eventModel = eventModel
            )
        )

        // Keep the event and stop loading indicator
        stateHolder.updateState(
            stateHolder.contentFlow.value.copy(
                isLoading = false,
                eventModel = eventModel
            )
        )
    }
}
