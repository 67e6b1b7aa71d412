/*
 * Suspends on the billing client's queryProductDetails extension, which is imported under the
 * alias shown, and returns the ProductDetailsResult for the params passed as listener.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams as StatusSerializer
import com.android.billingclient.api.queryProductDetails as requestProductDetailsAsync

internal suspend fun requestBillingFlowContinuation(
    store: BillingRepository,
    listener: StatusSerializer,
): ProductDetailsResult {

    return store.client.requestProductDetailsAsync(listener)
}
