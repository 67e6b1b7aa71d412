package app.callback

import com.google.android.gms.ads.LoadAdError

/** Outcome of one ad unit load, passed on by the load callbacks in app.ads3. */
interface AdCallback {
    /** [ad] is the loaded AppOpenAd, InterstitialAd or RewardedAd. */
    fun loaded(ad: Any)

    /**
     * Called instead of loaded when the unit fails to load; the error gives the reason.
     */
    fun failed(error: LoadAdError)
}
