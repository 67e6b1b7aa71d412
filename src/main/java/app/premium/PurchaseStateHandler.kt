/*
 * Reacts to one cyneza PurchaseState. A completed purchase of the premium filter product clears
 * loading, finishes the purchase with cyneza, unlocks every FilterPhoto on the current event,
 * broadcasts that event and resets status. In parallel, a second coroutine saves an encrypted
 * purchase record, but only for events with an empty albumId and a positive createdTimeInterval.
 * Initialized copies the filter package into content, cancel and failure only clear loading, and
 * Loading is ignored.
 */
package app.premium

import androidx.lifecycle.viewModelScope
import base.EventSender
import base.UpdateEvent
import app.crypto.encryptAes
import app.config.ProductConfig
import app.event.model.PurchaseModel as PhotoSettings
import json.JsonUtils as JsonProvider
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import photography.event.photo.sharing.data.FilterPhoto
import cyneza.CancelPurchase
import cyneza.Failed
import cyneza.Initialized
import cyneza.Loading
import cyneza.PurchaseState
import cyneza.Purchased

/**
 * Maps one cyneza purchase state onto the filter screen's content and loading flag.
 */
class PurchaseStateHandler(
    private val state: PurchaseState,
    private val viewModel: FilterViewModel,
) {
    suspend fun handle() {
        // Binds the property to a local, so each branch reads its subtype's fields through a smart
        // cast.
        when (val state = state) {
            is Purchased -> {
                // Past purchases are refreshed for every Purchased state, including ones that are
                // not yet complete.
                viewModel.processEvent(
                    viewModel.contentFlow.value.copy(
                        pastPurchase = viewModel.cynezaManager.publicState.value.purchased
                    )
                )
                // Only a completed purchase goes further; other billing states stop after the
                // refresh above.
                if (state.purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    state.purchase.products.apply {
                        // The product id is read from the remote config JSON on every call; a
                        // parse failure propagates out of handle.
                        val productConfig = FirebaseRemoteConfig.getInstance().getString("product_premium_filter")
                            .run { JsonProvider.json.decodeFromString(
                                ProductConfig.serializer(), this) }

                        // The purchase must include that product id; purchases of other products
                        // change nothing further.
                        if (contains(productConfig.productId)) {

                            viewModel.dispatchEvent(FilterEvent(false))

                            // Runs in its own coroutine, so handle returns without waiting for
                            // cyneza.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                viewModel.cynezaManager.handlePurchase(state.purchase)
                                // Read after handlePurchase returns, so it builds on the event
                                // that is current at that moment.
                                val updatedEvent = viewModel.contentFlow.value.event.copy(extraFilters = FilterPhoto.entries)
                                viewModel.processEvent(
                                    viewModel.contentFlow.value.copy(event = updatedEvent)
                                )

                                // Sends the unlocked event to other listeners, flagged as not
                                // instant.
                                EventSender.send(
                                    UpdateEvent(
                                        eventModel = updatedEvent,
                                        isInstant = false
                                    )
                                )

                                // Called last, after the unlocked event has been stored and
                                // broadcast.
                                viewModel.resetStatus()

                            }


                            // Launched independently of the coroutine above, so the save and the
                            // unlock may finish in either order.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                // The same event condition that UpdateArg uses to restore the
                                // unlock from storage.
                                if (viewModel.contentFlow.value.event.albumId == "" && viewModel.contentFlow.value.event.createdTimeInterval > 0) {
                                    try {
                                        // Keeps any existing purchaseModel fields and sets the
                                        // premium flag, then stores the result as encrypted JSON;
                                        // FilterViewModel decrypts and parses this same format.
                                        viewModel.localStorage.saveFilter(
                                            (viewModel.contentFlow.value.purchaseModel ?: PhotoSettings())
                                                .copy(isPurchasedPremiumFilter = true)
                                                .run {
                                                    (
                                                        JsonProvider.json.encodeToString(
                                                            PhotoSettings.serializer(),
                                                            this
                                                        )
                                                    ).encryptAes()
                                                }
                                        )
                                    } catch (e: Throwable) {
                                        // A failed save is only logged; the unlock in the other
                                        // coroutine is unaffected.
                                        e.printStackTrace()
                                    }

                                }

                            }
                        }
                    }

                }
            }
            is Loading -> Unit
            is Initialized -> {
                // Replaces only the package info; the rest of the content is kept.
                viewModel.processEvent(
                    viewModel.contentFlow.value.copy(
                        premiumFilterPackage = state.cynezaState.premiumFilterPackage
                    )
                )
            }
            is CancelPurchase -> viewModel.dispatchEvent(FilterEvent(false))
            is Failed -> viewModel.dispatchEvent(FilterEvent(false))
        }
    }


}
