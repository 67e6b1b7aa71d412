/*
 * Suspends on the billing client's queryPurchasesAsync extension and returns the PurchasesResult
 * that matches the given query params.
 */
package app.billing

import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

internal suspend fun queryPurchaseHistoryContinuation(
    store: BillingRepository,
    params: QueryPurchasesParams,
): PurchasesResult {

    return store.client.queryPurchasesAsync(params)
}
