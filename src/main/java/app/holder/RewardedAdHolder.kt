package app.holder

import app.ads.state.AdStateTracker
import com.google.android.gms.ads.rewarded.RewardedAd

/** State of a slot showing RewardedAds, with the loaded ad; null until a load succeeds and again after a show. */
class RewardedAdHolder : AdStateTracker() {
    /**
     * This is a plain public field with no accessors, so any user of the holder can read, replace
     * or clear it.
     */
    @JvmField
    var ad: RewardedAd? = null
}
