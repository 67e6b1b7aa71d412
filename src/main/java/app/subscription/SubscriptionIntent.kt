package app.subscription

/**
 * Base of UpdateNumberOfGuest, a SubscriptionAction. Missing from the tree.
 */
abstract class SubscriptionIntent : SubscriptionAction()
