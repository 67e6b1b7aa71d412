/*
 * Maps each billing PurchaseState from cynezaManager onto the subscription UI state and, for a
 * completed one-off package purchase, stores the guest count and acknowledges the purchase.
 * Initialized fills subPackages; Purchased first copies the manager's past purchase into the UI
 * state, then branches on whether an event is being edited. Loading, CancelPurchase and Failed
 * change nothing. Persisting and acknowledging are launched on Dispatchers.IO in viewModelScope,
 * so invoke returns before that work finishes.
 */
package app.subscription

import androidx.lifecycle.viewModelScope
import cyneza.PurchaseState
import cyneza.CancelPurchase
import cyneza.Failed
import cyneza.Initialized
import cyneza.Loading
import cyneza.Purchased
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PurchaseStateHandler(
    private val purchaseState: PurchaseState,
    private val viewModel: SubscriptionViewModel
) {

    suspend fun invoke(scope: CoroutineScope) {
        when (purchaseState) {
            is Loading -> {}
            is Initialized -> {
                viewModel.updateState(
                    viewModel.uiState.value.copy(
                        subPackages = purchaseState.cynezaState.subscriptionPackages
                    )
                )
            }
            is Purchased -> {
                val purchaseResult = purchaseState.purchase

                viewModel.updateState(
                    viewModel.uiState.value.copy(
                        pastPurchase = viewModel.cynezaManager.publicState.value.purchased
                    )
                )
                // Only a purchase whose billing state is PURCHASED goes further; any other state
                // only refreshes pastPurchase above.
                if (purchaseResult.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Monthly and yearly subscription products skip everything below, including
                    // the acknowledgement.
                    if (!purchaseResult.products.contains(SubscriptionPackages.monthly.id) && !purchaseResult.products.contains(SubscriptionPackages.yearly.id)) {
                        // While an existing event is being edited, the remote persist path is used
                        // with the event read before the coroutine starts.
                        if (viewModel.editArgs?.isEditing == true) {
                            val eventItem = viewModel.uiState.value.event
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                PersistSubscriptionStateRemote(viewModel, eventItem, null).invoke(this)
                            }
                        } else {
                            // Matches the purchase's first product id against the known packages;
                            // with no match the handler returns without persisting or
                            // acknowledging.
                            val purchasedItem = SubscriptionPackages.all.firstOrNull {
                                purchaseResult.products.firstOrNull() == it.productId
                            } ?: return
                            val eventItem = viewModel.uiState.value.event
                            // A package without a guest count falls back to 10, so a package with
                            // numberOfGuest null yields an event with 10 guests.
                            val numberOfGuest = purchasedItem.numberOfGuest ?: 10
                            val updated = eventItem.copy(numberOfGuest = numberOfGuest)
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                PersistSubscriptionState(eventItem, purchasedItem, viewModel, null).invoke(this)
                            }
                            // The UI gets the updated event at once, while the persist coroutine
                            // works with the eventItem captured before the copy.
                            viewModel.updateState(viewModel.uiState.value.copy(event = updated))
                        }
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            AcknowledgePurchaseSuspend(purchaseState, viewModel, null).invoke(this)
                        }
                    }
                }
            }
            is CancelPurchase -> {}
            is Failed -> {}
        }
    }
}
