package app.subscription

/**
 * Asks the store manager again whether the user is premium.
 */
object ReloadEvent : SubscriptionEvent()
