package adload

import adflow.LoadCompletion
import ads.AdLoader
import app.callback.AdCallback
import app.holder.AppOpenAdHolder
import app.holder.InterstitialAdHolder
import app.holder.RewardedAdHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Hears the load of the ad unit at [index] of [loader]'s list. A loaded ad is kept in the slot's
 * holder; a failure moves on to the next id, and the load ends after the last one.
 */
class AdLoadCallback(
    private val completion: LoadCompletion,
    private val loader: AdLoader,
    private val index: Int,
) : AdCallback {

    override fun loaded(ad: Any) {
        // The ad goes to the holder matching the slot's state type. Any other state type drops the
        // ad, yet the load still ends as loaded.
        when (val state = loader.second.first) {
            is InterstitialAdHolder -> state.ad = ad as InterstitialAd
            is RewardedAdHolder -> state.ad = ad as RewardedAd
            is AppOpenAdHolder -> state.ad = ad as AppOpenAd
        }
        completion.finish(true)
    }

    override fun failed(error: LoadAdError) {
        // A failure tries the next id with the same completion. loadFrom ends the load with false
        // after the last id.
        loader.loadFrom(index + 1, completion)
    }
}
