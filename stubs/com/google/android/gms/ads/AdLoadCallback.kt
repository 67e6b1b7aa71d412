// Stand-in for com.google.android.gms.ads.AdLoadCallback (play-services-ads), which is not served by Maven Central. Same members as the SDK's.
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
