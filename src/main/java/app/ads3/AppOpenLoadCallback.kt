/*
 * Relays the result of an app-open ad load. The caller's AdCallback hears first, then the owning
 * manager's adHolder, if set, is told ready or load-failed for the ad unit id given at
 * construction.
 */
package app.ads3

import app.ads.AdType
import app.callback.AdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

/** 앱 오픈형 로드 콜백 */
class AppOpenLoadCallback(
    private val adCallback: AdCallback,
    private val manager: InterstitialAdManager,
    private val adUnitId: String,
): AppOpenAdLoadCallback()
{
    override fun onAdFailedToLoad(error: LoadAdError) {
        adCallback.failed(error)
        manager.adHolder?.onAdLoadFailed(AdType.AppOpenAd, adUnitId)
    }
    override fun onAdLoaded(ad: AppOpenAd) {
        adCallback.loaded(ad)
        manager.adHolder?.onAdReady(AdType.AppOpenAd, adUnitId)
    }
}
