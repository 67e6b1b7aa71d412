package app.subscription

import app.event.model.EventModel
import app.album.Album
import app.event.model.RemoteConfigSubscription
import co.garrebex.mlstorekit.model.PassPurchase

/**
 * Everything the subscription screen renders, replaced as a whole through copy when the view model
 * updates state.
 */
data class SubscriptionState(
    val freePackages: List<RemoteConfigSubscription>,
    val subPackages: List<SubscriptionPackage>,
    val subscriptionItemDisplay: List<SubscriptionItem>,
    val pastPurchase: PassPurchase?,
    val setDocumentSuccess: EventModel?,
    val album: Album,
    val event: EventModel,
    val isLoading: Boolean,
    val createEventFailed: String?,
    val numberOfGuest: Int
)
