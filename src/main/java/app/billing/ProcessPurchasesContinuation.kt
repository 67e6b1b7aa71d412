/*
 * Walks the purchases and handles only those in the PURCHASED state. For each one it gets an
 * acknowledged flag, asking the repository when needed, then passes it to
 * acknowledgePurchaseContinuation on the main dispatcher.
 */
package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processPurchasesContinuation(
    store: BillingRepository,
    purchases: List<Purchase>,
) {
    for (purchase in purchases) {
        logD("MLCyneZa")
        if (!purchase.isAcknowledged) {
            store.isProductPurchased(purchase.purchaseToken)
        }
        // Purchases in any other state, such as pending, get no acknowledgement handling.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val isAcknowledged: Boolean =
                if (!purchase.isAcknowledged) {
                    store.isProductPurchased(purchase.purchaseToken)
                } else {
                    // Already acknowledged purchases skip the repository call.
                    true
                }
            // The listener callbacks then run on the main thread.
            withContext(Dispatchers.Main) {
                acknowledgePurchaseContinuation(
                    store = store,
                    isAcknowledged = isAcknowledged,
                    purchase = purchase,
                )
            }
        }
    }
}
