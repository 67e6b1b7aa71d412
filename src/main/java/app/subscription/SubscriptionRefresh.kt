package app.subscription

/**
 * Asks [Navigator] to refresh the purchase state (missing from the tree; app/auth/ui/DispatchAction
 * sends it under the name subscription.SubscriptionRefresh).
 */
object SubscriptionRefresh
