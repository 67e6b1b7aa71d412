/*
 * Holds the whole subscription screen state as one immutable value that the view model replaces
 * with modified copies, as PurchaseStateHandler does through updateState. Besides the package
 * lists and wheel items it carries the current event and album, the last purchase, a loading flag
 * that locks the wheel, a failure message and a guest count.
 */
package app.subscription

import app.event.model.EventModel
import app.album.Album
import app.event.model.RemoteConfigSubscription
import co.garrebex.mlstorekit.model.PassPurchase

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
) {
    /**
     * Bit n of mask, from 1 up to 512, follows the constructor's parameter order; mask 1023
     * returns a value equal to state, while mask 1022 replaces only freePackages, which must then
     * be non-null or the !! throws. Cleared bits on pastPurchase, setDocumentSuccess and
     * createEventFailed pass null straight through.
     */
    companion object {
        /** copy as the lowered coroutines call it: each set bit of [mask] keeps that field's current value. */
        @JvmStatic
        fun copy(
            state: SubscriptionState, freePackages: List<RemoteConfigSubscription>?, subPackages: List<SubscriptionPackage>?,
            subscriptionItemDisplay: List<SubscriptionItem>?, pastPurchase: PassPurchase?, setDocumentSuccess: EventModel?, album: Album?,
            event: EventModel?, isLoading: Boolean, createEventFailed: String?, numberOfGuest: Int, mask: Int,
        ) = SubscriptionState(
            if (mask and 1 != 0) state.freePackages else freePackages!!,
            if (mask and 2 != 0) state.subPackages else subPackages!!,
            if (mask and 4 != 0) state.subscriptionItemDisplay else subscriptionItemDisplay!!,
            if (mask and 8 != 0) state.pastPurchase else pastPurchase,
            if (mask and 16 != 0) state.setDocumentSuccess else setDocumentSuccess,
            if (mask and 32 != 0) state.album else album!!,
            if (mask and 64 != 0) state.event else event!!,
            if (mask and 128 != 0) state.isLoading else isLoading,
            if (mask and 256 != 0) state.createEventFailed else createEventFailed,
            if (mask and 512 != 0) state.numberOfGuest else numberOfGuest,
        )
    }
}
