package app.billing

import cyneza.CancelPurchase
import cyneza.CynezaManager
import cyneza.Failed

/**
 * Set on BillingRepository by CynezaManager.connectBilling: acknowledged purchases are processed
 * on the manager's scope, failures and cancellations become the manager's purchase state.
 */
class PurchaseListener(val manager: CynezaManager) {

    /**
     * Acknowledgement failed, so the purchase state becomes Failed and the purchase is not
     * processed.
     */
    fun onAcknowledgeFailed() {
        manager.updatePurchaseState(Failed())
    }

    /**
     * The user cancelled, so the purchase state becomes CancelPurchase.
     */
    fun onPurchaseCanceled() {
        manager.updatePurchaseState(CancelPurchase())
    }
}
