/*
 * Refreshes purchases through the repository once the store connection is ready.
 */
package app.billing

internal suspend fun connectStoreContinuation(store: BillingRepository) {

    store.queryPurchases()
}
