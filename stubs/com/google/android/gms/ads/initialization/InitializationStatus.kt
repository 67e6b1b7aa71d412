// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus, AdapterStatus and OnInitializationCompleteListener (play-services-ads), which is not served by Maven Central. Used by MobileAds.initialize.
package com.google.android.gms.ads.initialization

interface InitializationStatus {
    fun getAdapterStatusMap(): Map<String, AdapterStatus>
}

interface AdapterStatus {
    fun getDescription(): String

    fun getLatency(): Int
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
