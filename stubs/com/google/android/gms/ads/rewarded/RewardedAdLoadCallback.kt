// Stand-in for com.google.android.gms.ads.rewarded.RewardedAdLoadCallback (play-services-ads), which is not served by Maven Central.
package com.google.android.gms.ads.rewarded

import com.google.android.gms.ads.AdLoadCallback

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()
