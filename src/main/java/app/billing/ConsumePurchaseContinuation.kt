/*
 * Consumes a purchase with the billing client, then suspends until the client's callback returns
 * its result as a ConsumeResult.
 */
package app.billing

import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import kotlinx.coroutines.CompletableDeferred

internal suspend fun consumePurchaseContinuation(
    store: BillingRepository,
    params: ConsumeParams,
): ConsumeResult {

    val billingClient = store.client
    val consumeParams =
        ConsumeParams.newBuilder().apply {
            // Only the token is copied from params. A null token throws IllegalArgumentException
            // before the client is called.
            setPurchaseToken(
                params.purchaseToken ?: throw IllegalArgumentException(
                    "Purchase token must be set",
                ),
            )
        }.build()

    val consumeResult = kotlinx.coroutines.CompletableDeferred<ConsumeResult>()
        .apply {
            // The callback completes the deferred, and await below resumes the caller with that
            // result.
            billingClient.consumeAsync(consumeParams) { billingResult, purchaseToken ->
                complete(ConsumeResult(billingResult, purchaseToken))
            }
        }

    return consumeResult.await()
}
