/*
 * Passes the query params, named listener, to the client's queryProductDetails extension through
 * its alias. It suspends until the ProductDetailsResult arrives.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams as StatusSerializer
import com.android.billingclient.api.queryProductDetails as requestProductDetailsAsync

internal suspend fun requestProductDetailsContinuation(
    store: BillingRepository,
    listener: StatusSerializer,
): ProductDetailsResult {

    return store.client.requestProductDetailsAsync(listener)
}
