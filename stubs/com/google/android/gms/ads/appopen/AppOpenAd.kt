// Stand-in for com.google.android.gms.ads.appopen.AppOpenAd (play-services-ads), which is not served by Maven Central. No ad is ever served: load() reports "no fill" to the callback on the main thread, so no instance is ever made.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.OnPaidEventListener

abstract class AppOpenAd {
    abstract val adUnitId: String

    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract var onPaidEventListener: OnPaidEventListener?

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, loadCallback: AppOpenAd.AppOpenAdLoadCallback) {
            // Always reports no fill, whatever the ad unit or request.
            MobileAds.noFill(loadCallback)
        }
    }
}
