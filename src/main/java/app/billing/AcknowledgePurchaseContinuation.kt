/*
 * Handles the outcome of acknowledging a purchase. On success it launches ProcessPurchase in the
 * listener's manager scope. On failure it tells the listener.
 */
package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.launch
import cyneza.ProcessPurchase

internal fun acknowledgePurchaseContinuation(
    store: BillingRepository,
    isAcknowledged: Boolean,
    purchase: Purchase,
) {
    val listener = store.listener
    if (isAcknowledged) {
        // With no listener set, a successful acknowledgement is dropped.
        if (listener != null) {
            logI("CynezaManager")
            listener.manager.scope.launch {
                ProcessPurchase(manager = listener.manager, purchase = purchase).invoke()
            }
        }
    } else {
        listener?.onAcknowledgeFailed()
    }
}
