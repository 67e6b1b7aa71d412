package app.paid

import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Paid-event listener the ad managers put on each ad before showing it: [kind] is R8's merge index
 * (6 interstitial, 7 app open, 8 rewarded), [manager] the ad manager and [adUnit] the unit id or,
 * for kind 7, the AppOpenAd. What the app reported for a paid event is not in the tree, so the
 * value is only logged.
 */
class PaidEventListener(
    private val kind: Int,
    private val manager: Any,
    private val adUnit: Any,
) : OnPaidEventListener {
    /**
     * manager and adUnit are not read. valueMicros is in millionths of the currency, so 1500000
     * micros is 1.5 units.
     */
    override fun onPaidEvent(value: AdValue) {
        Log.d(
            PaidEventListener::class.java.simpleName,
            "onPaidEvent kind=$kind ${value.valueMicros} ${value.currencyCode}",
        )
    }
}
