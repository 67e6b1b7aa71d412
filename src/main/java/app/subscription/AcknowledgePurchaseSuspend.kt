package app.subscription

import cyneza.PurchaseState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AcknowledgePurchaseSuspend(
    private val purchaseResult: PurchaseState.Purchased,
    private val viewModel: SubscriptionViewModel,
    continuation: Continuation<Unit>?
) {

    /**
     * Passes the purchase to the store manager, which handles it for this Purchased state.
     */
    suspend fun invoke(scope: CoroutineScope) {
        viewModel.cynezaManager.handlePurchase(purchaseResult.purchase)
    }
}
