// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (play-services-ads), which is not served by Maven Central. Never made, since no ad is ever shown.
package com.google.android.gms.ads.rewarded

interface RewardItem {
    val type: String

    val amount: Int
}
