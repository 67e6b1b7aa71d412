package app.holder

import app.ads.state.AdStateTracker
import com.google.android.gms.ads.appopen.AppOpenAd

/** State of a slot showing AppOpenAds, with the loaded ad; null until a load succeeds and again after a show. */
class AppOpenAdHolder : AdStateTracker() {
    /**
     * This is a plain public field with no accessors, so any user of the holder can read, replace
     * or clear it.
     */
    @JvmField
    var ad: AppOpenAd? = null
}
