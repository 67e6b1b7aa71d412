package app.ads3

import app.ads.AdType
import app.callback.AdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/** 전면형 로드 콜백 */
class InterstitialLoadCallback(
    private val adCallback: AdCallback,
    private val manager: InterstitialAdManager,
    private val adUnitId: String,
) : InterstitialAdLoadCallback()
{
    /**
     * The caller's callback is notified before the shared adHolder listener. A null adHolder only
     * skips the second notice.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        adCallback.failed(error)
        manager.adHolder?.onAdLoadFailed(AdType.InterstitialAd, adUnitId)
    }
    /**
     * The loaded ad goes to the caller's AdCallback first, then the unit is reported ready.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        adCallback.loaded(ad)
        manager.adHolder?.onAdReady(AdType.InterstitialAd, adUnitId)
    }
}
