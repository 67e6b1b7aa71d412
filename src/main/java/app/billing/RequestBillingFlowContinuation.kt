package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.google.android.gms.common.api.internal.StatusSerializer

/**
 * Returns the client's product details result for this listener, unchanged.
 */
internal suspend fun requestBillingFlowContinuation(
    store: BillingRepository,
    listener: StatusSerializer,
): ProductDetailsResult {

    return store.client.requestProductDetailsAsync(listener)
}
