package ads

import app.ads.AdType

/** Listener the ad managers tell about each ad unit's load, show and click events (StateValue.adHolder). */
interface AdEventListener {
    /**
     * Each notice carries the slot's ad type and the unit id it concerns.
     */
    fun onAdReady(type: AdType, adUnitId: String)

    fun onAdLoadFailed(type: AdType, adUnitId: String)

    fun onAdShown(type: AdType, adUnitId: String)

    fun onAdClosed(type: AdType, adUnitId: String)

    fun onAdClicked(type: AdType, adUnitId: String)

    fun onAdImpression(type: AdType, adUnitId: String)
}
