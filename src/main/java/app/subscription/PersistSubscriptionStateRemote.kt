package app.subscription

import app.event.model.EventModel
import kotlin.coroutines.Continuation

/**
 * A purchase for an event being edited: the event gets the picked guest count and goes out as an
 * UpdateEvent (the view model's SyncEvent). Missing from the tree; written from its caller.
 */
class PersistSubscriptionStateRemote(
    private val viewModel: SubscriptionViewModel,
    private val event: EventModel,
    continuation: Continuation<Unit>?
) {
    /**
     * The scope argument is ignored, and the event goes to onAction wrapped as a SyncEvent.
     */
    suspend fun invoke(scope: Any) = viewModel.onAction(SyncEvent(event))
}
