// Stand-in for com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback (play-services-ads), which is not served by Maven Central.
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.AdLoadCallback

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
