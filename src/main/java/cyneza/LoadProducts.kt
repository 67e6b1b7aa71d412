/*
 * Fetches store details for the configured subscriptions and in-app products, and keeps the active
 * subscriptions and enabled one-off products that came back. It then writes them into the
 * manager's state, triggers a refresh and pass-purchase handling, and finally emits Initialized.
 */
package cyneza

import config.Keys
import app.subscription.SubscriptionPackage

class LoadProducts(
    private val manager: CynezaManager
) {
    suspend operator fun invoke() {
        logCyneZa(
            "subscriptions: ${Keys.storeConfig().subscriptions}, iaps: ${
                Keys.storeConfig().iaps
            }"
        )
        val iaps = Keys.storeConfig().iaps.toMutableList()

        // Both ids are always queried, even for disabled products; isEnabled is only checked when
        // picking results below.
        iaps.add(Keys.removeAdProduct().productId)
        iaps.add(Keys.premiumFilterProduct().productId)

        val productDetailsList = manager.billingClient.queryProductDetails(
            Keys.storeConfig().subscriptions, iaps
        )

        logCyneZa("Fetched product details: ${productDetailsList.map { it.name }}, products: ${Keys.subscriptionProducts()}")

        val subsPackages = mutableListOf<SubscriptionPackage>()

        // Entries with isActive null or false are dropped, as are entries with no fetched details.
        // Example: orders 3, 1, 2 with order 2 inactive yield packages 1 then 3.
        Keys.subscriptionProducts().sortedBy { it.order }.filter { it.isActive == true }.forEach { eachSub ->
            val subscriptionPackage =
                productDetailsList.firstOrNull { it.productId == eachSub.productId }?.let {
                    SubscriptionPackage(it, eachSub)
                }
            if (subscriptionPackage != null) subsPackages.add(subscriptionPackage)
        }

        // A disabled product stays null even if the store returned details for it.
        val removeAdPackage = Keys.removeAdProduct().let { keyInfo ->
            if (keyInfo.isEnabled) {
                productDetailsList.firstOrNull {
                    it.productId == keyInfo.productId
                }
            } else {
                null
            }
        }

        val premiumFilterPackage = Keys.premiumFilterProduct().let { keyInfo ->
            if (keyInfo.isEnabled) {
                productDetailsList.firstOrNull {
                    it.productId == keyInfo.productId
                }
            } else {
                null
            }
        }

        println("subPackages: $subsPackages")

        manager.state = manager.state.copy(
            subscriptionPackages = subsPackages,
            unlimitedPhotoPackage = premiumFilterPackage,
            premiumFilterPackage = removeAdPackage
        )

        manager.launchRefresh()

        manager.handlePassPurchases()

        // Emitted last and reads manager.state after the refresh and pass-purchase calls, so it
        // carries whatever state they leave.
        manager.updateState(Initialized(manager.state))
    }
}
