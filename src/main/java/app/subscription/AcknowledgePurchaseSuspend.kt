/*
 * Forwards the purchase carried by a Purchased state to the view model's
 * cynezaManager.handlePurchase; PurchaseStateHandler runs it in an IO coroutine after a one-off
 * package purchase.
 */
package app.subscription

import cyneza.Purchased
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AcknowledgePurchaseSuspend(
    private val purchaseResult: Purchased,
    private val viewModel: SubscriptionViewModel,
    continuation: Continuation<Unit>?
) {

    suspend fun invoke(scope: CoroutineScope) {
        viewModel.cynezaManager.handlePurchase(purchaseResult.purchase)
    }
}
