// Stand-in for com.google.android.gms.ads.FullScreenContentCallback (play-services-ads), which is not served by Maven Central. Same members as the SDK's; never called, since no ad is ever shown.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(error: AdError) {}

    open fun onAdImpression() {}

    open fun onAdShowedFullScreenContent() {}
}
