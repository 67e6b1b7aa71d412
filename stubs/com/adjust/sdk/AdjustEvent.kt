// Stand-in for com.adjust.sdk.AdjustEvent (Adjust Android SDK, v4 API), which is not served by
// Maven Central. Only the members the app calls; values are kept for inspection.
package com.adjust.sdk

class AdjustEvent(val eventToken: String) {
    var revenue: Double? = null
        private set
    var currency: String? = null
        private set
    val partnerParameters: MutableMap<String, String> = LinkedHashMap()

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }

    fun addPartnerParameter(key: String, value: String) {
        partnerParameters[key] = value
    }
}
