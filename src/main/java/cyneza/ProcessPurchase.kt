/*
 * Marks a store purchase as Purchased, flagged by whether it matches a package, and reports it to
 * analytics alongside.
 */
package cyneza

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProcessPurchase(
    private val manager: CynezaManager,
    private val purchase: Purchase
) {
    suspend operator fun invoke() {
        val isSubscription = manager.matchesPackage(purchase)

        // Launched in its own IO scope and not awaited, so the state update never waits on
        // reporting.
        CoroutineScope(Dispatchers.IO).launch {
            ReportPurchaseEvent(purchase, manager).invoke()
        }

        manager.updatePurchaseState(Purchased(purchase, isSubscription))
    }
}
