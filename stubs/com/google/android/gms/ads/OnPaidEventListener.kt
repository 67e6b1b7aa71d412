// Stand-in for com.google.android.gms.ads.OnPaidEventListener and AdValue (play-services-ads), which is not served by Maven Central. Never called, since no ad is ever shown.
package com.google.android.gms.ads

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

class AdValue(
    val precisionType: Int,
    val currencyCode: String,
    val valueMicros: Long,
)
