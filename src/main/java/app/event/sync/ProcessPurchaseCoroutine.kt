/*
 * Passes a non-null purchase to the manager, then always resets the status.
 */
package app.event.sync

import com.android.billingclient.api.Purchase

internal suspend fun StoreViewModel.processPurchaseCoroutine(purchase: Purchase?) {
        purchase?.let { cynezaManager.handlePurchase(it) }
        resetStatus()
    }
