package app.ads.state

/**
 * State of one ad slot, kept by its manager (app.base.StateValue.first): whether a load is running,
 * whether its ad is on screen, and whether the app went to the background since the last start
 * (AdLifecycleObserver sets it on ON_STOP and clears it when the next ON_START triggers a show).
 * InterstitialAdManager names this type app.ads.AdHolder; the holders in app.holder keep the ad.
 */
open class AdStateTracker {
    @JvmField
    var loading: Boolean = false

    @JvmField
    var isShowing: Boolean = false

    @JvmField
    var wasInBackground: Boolean = false
}
