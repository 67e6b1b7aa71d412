package app.base

import ads.AdEventListener
import android.app.Activity
import app.ads.state.AdState
import app.ads.state.AdStateTracker
import app.callback.AdCallback

/**
 * Base of the ad managers in app.ads3 (app.multiplex.Multiplexer calls this type ads.AdManager and
 * reads [first] as its `state`): it keeps the slot's state, loads one ad unit at a time and shows
 * the loaded ad.
 */
abstract class StateValue(
    @JvmField val first: AdStateTracker,
) {
    /** Told about every load, show, click and impression; nothing is told while it is null. */
    var adHolder: AdEventListener? = null

    /** Loads [adId]; [callback] hears the loaded ad or the load error. */
    abstract fun load(adId: String, callback: AdCallback)

    /** Shows the loaded ad; [onResult] hears Opened, then Closed, or Failed when there is none. */
    abstract fun show(activity: Activity, onResult: ((AdState) -> Unit)?)
}
