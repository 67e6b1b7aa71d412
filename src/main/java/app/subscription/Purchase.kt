/*
 * Event asking the view model to start a store purchase of one package from this Activity.
 */
package app.subscription

import android.app.Activity

data class Purchase(val subscriptionPackage: SubscriptionPackage, val activity: Activity): SubscriptionEvent()
