package app.subscription

import config.Keys

/**
 * The guest packages the purchase handler matches a purchase against (Remote Config
 * "subscription_items") and the store's subscription plans (the "subscriptions" ids of
 * "product_ids", monthly then yearly). Missing from the tree; written from its caller.
 */
object SubscriptionPackages {
    class Plan(val id: String)

    /**
     * Each read of these getters reads the store config again. A missing plan gives an empty id
     * instead of throwing.
     */
    val monthly get() = Plan(Keys.storeConfig().subscriptions.getOrElse(0) { "" })
    val yearly get() = Plan(Keys.storeConfig().subscriptions.getOrElse(1) { "" })
    val all get() = Keys.subscriptionProducts()
}
