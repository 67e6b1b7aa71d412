// Stand-in for com.adjust.sdk.AdjustPlayStoreSubscription (Adjust Android SDK, v4 API), which is
// not served by Maven Central. Only the members the app calls.
package com.adjust.sdk

class AdjustPlayStoreSubscription(
    val price: Long,
    val currency: String,
    val sku: String,
    val orderId: String,
    val signature: String,
    val purchaseToken: String,
) {
    var purchaseTime: Long = 0
}
