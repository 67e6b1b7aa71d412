/*
 * Successful purchase state: the store purchase plus its subscription flag.
 */
package cyneza

import com.android.billingclient.api.Purchase

data class Purchased(
    val purchase: Purchase,
    val isSubscription: Boolean
) : PurchaseState()
