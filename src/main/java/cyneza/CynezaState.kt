/*
 * Holds an immutable snapshot of store state, which CynezaManager replaces through copy() and
 * publishes via publicState.
 */
package cyneza

import co.garrebex.mlstorekit.model.PassPurchase
import co.garrebex.mlstorekit.model.StoreProduct
import app.subscription.SubscriptionPackage

data class CynezaState(
	val isPremium: Boolean,
	val subscriptionPackages: List<SubscriptionPackage>,
	val unlimitedPhotoPackage: StoreProduct?,
	val premiumFilterPackage: StoreProduct?,
	val purchased: PassPurchase?,
	val coinPurchased: List<Any>,
	val coinAmount: Int,
)
