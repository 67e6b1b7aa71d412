/*
 * Queries the repository's billing client with the given params and suspends until it returns the
 * matching PurchasesResult.
 */
package app.billing

import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync

internal suspend fun queryPurchasesContinuation(
    store: BillingRepository,
    params: QueryPurchasesParams,
): PurchasesResult {

    return store.client.queryPurchasesAsync(params)
}
