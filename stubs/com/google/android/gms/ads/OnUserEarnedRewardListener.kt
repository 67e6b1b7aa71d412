// Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener (play-services-ads), which is not served by Maven Central. Never called, since no ad is ever shown.
package com.google.android.gms.ads

import com.google.android.gms.ads.rewarded.RewardItem

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(reward: RewardItem)
}
