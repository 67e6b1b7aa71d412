// Stand-in for com.google.android.gms.ads.rewarded.RewardedAd (play-services-ads), which is not served by Maven Central. No ad is ever served: load() reports "no fill" to the callback on the main thread, so no instance is ever made.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAd {
    abstract val adUnitId: String

    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract var onPaidEventListener: OnPaidEventListener?

    abstract fun show(activity: Activity, listener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: RewardedAdLoadCallback) {
            // Always reports no fill, whatever the ad unit or request.
            MobileAds.noFill(loadCallback)
        }
    }
}
