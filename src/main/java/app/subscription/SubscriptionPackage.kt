/*
 * Pairs a store product with its remote config entry, matched by productId.
 */
package app.subscription

import app.event.model.RemoteConfigSubscription
import co.garrebex.mlstorekit.model.StoreProduct

data class SubscriptionPackage(
    val storePackage: StoreProduct,
    val remotePackage: RemoteConfigSubscription,
)
