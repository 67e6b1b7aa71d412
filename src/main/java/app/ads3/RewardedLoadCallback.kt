/*
 * Passes a rewarded ad load result to the caller's AdCallback, then reports ready or load-failed
 * under AdType.RewardAd to the manager's adHolder when one is set.
 */
package app.ads3

import app.ads.AdType
import app.callback.AdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/** 보상형 로드 콜백 */
class RewardedLoadCallback(
    private val adCallback: AdCallback,
    private val manager: RewardedAdManager,
    private val adUnitId: String,
): RewardedAdLoadCallback()
{
    override fun onAdFailedToLoad(error: LoadAdError) {
        adCallback.failed(error)
        manager.adHolder?.onAdLoadFailed(AdType.RewardAd, adUnitId)
    }
    override fun onAdLoaded(ad: RewardedAd) {
        adCallback.loaded(ad)
        manager.adHolder?.onAdReady(AdType.RewardAd, adUnitId)
    }
}
