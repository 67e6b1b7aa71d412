/*
 * Saves the guest count of a bought package into persistent state: it merges numberOfGuest into
 * the current payload, or into a new PurchaseModel when none is loaded, then encodes it to JSON,
 * encrypts it and passes it to repository.saveState.
 */
package app.subscription

import app.event.model.EventModel
import app.event.model.RemoteConfigSubscription
import json.JsonUtils as JsonProvider
import app.crypto.encryptAes
import app.event.model.PurchaseModel as EventPayload
import kotlin.coroutines.Continuation

class PersistSubscriptionState(
    private val subscriptionItem: EventModel,
    private val packageItem: RemoteConfigSubscription,
    private val viewModel: SubscriptionViewModel,
    continuation: Continuation<Unit>?
) {

    suspend fun invoke(scope: Any) {
        // Runs only for an event with an empty title and a positive createdTimeInterval; any other
        // event writes nothing.
        if (subscriptionItem.title.length == 0 && subscriptionItem.createdTimeInterval > 0L) {
            val guestCount = packageItem.numberOfGuest?.toInt()
            // A package without numberOfGuest also writes nothing.
            if (guestCount != null) {
                val updatedPayload = viewModel.payload?.copy(
                    numberOfGuest = guestCount
                ) ?: EventPayload(
                    numberOfGuest = guestCount
                )
                val jsonData = JsonProvider.json.encodeToString(EventPayload.serializer(), updatedPayload)
                viewModel.repository.saveState(jsonData.encryptAes())
            }
        }
    }
}
