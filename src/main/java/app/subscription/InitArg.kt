/*
 * Event that hands the view model a SubscriptionArg, later used for purchase analytics.
 */
package app.subscription

data class InitArg(val subscriptionArg: SubscriptionArg):SubscriptionEvent()
