// Stand-in for com.adjust.sdk.Adjust (Adjust Android SDK, v4 API), which is not served by Maven
// Central. Only the members the app calls; calls are recorded in memory, nothing is sent.
package com.adjust.sdk

import java.util.Collections

object Adjust {
    /** The config passed to the last onCreate, or null before it. */
    @JvmStatic
    var config: AdjustConfig? = null
        private set

    /** Whether an activity is resumed (between onResume and onPause). */
    @JvmStatic
    var resumed = false
        private set

    /** Every tracked event and subscription, oldest first. */
    @JvmStatic
    val tracked: MutableList<Any> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun onCreate(adjustConfig: AdjustConfig) {
        config = adjustConfig
    }

    @JvmStatic
    fun trackEvent(event: AdjustEvent) {
        tracked += event
    }

    @JvmStatic
    fun trackPlayStoreSubscription(subscription: AdjustPlayStoreSubscription) {
        tracked += subscription
    }

    @JvmStatic
    fun onResume() {
        resumed = true
    }

    @JvmStatic
    fun onPause() {
        resumed = false
    }
}
