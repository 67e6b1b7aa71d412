/*
 * Process-wide singleton holding the shared ad state and the four loaders that AdInitializer
 * assigns. ON_STOP marks the interstitial loader's tracker as backgrounded. On the next ON_START,
 * unless startSuppressed is set or any loader's ad is showing, it posts a mode-0
 * ActivityRecreateTask for the activity in activityRef. showIfReady is the suspending path that
 * hands that activity to the app-open loader instead.
 */
package app.ads2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ads.state.AdState
import app.ads.state.AdStateTracker
import app.lock.LockHolder
import ads.AdLoader
import java.lang.ref.WeakReference

object AdLifecycleObserver : LifecycleEventObserver {

    /**
     * neverEqualPolicy makes every write notify readers, even writing Closed over Closed.
     */
    @JvmStatic
    val adState: MutableState<AdState> = mutableStateOf(
        AdState.Closed,
        neverEqualPolicy(),
    )

    val lock = LockHolder(12)

    val observers = ArrayList<Any?>()

    var appOpenLoader: AdLoader? = null

    var interstitialLoader: AdLoader? = null

    var rewardedLoader: AdLoader? = null

    var nativeLoader: AdLoader? = null

    /**
     * Weak, so the singleton does not keep a destroyed activity alive; when cleared, lifecycle
     * events return early and showIfReady reports Failed.
     */
    var activityRef: WeakReference<Activity>? = null

    /**
     * One-shot: when true, the next ON_START skips the show and clears it.
     */
    var startSuppressed = false

    /** Read by ClickHandler kind 16; nothing in the tree sets it, so it stays null. */
    var adController: AdController? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val iterator: MutableIterator<Any?> = observers.iterator()
        if (iterator.hasNext()) {
            // No entry of the expected observer type exists, so any entry aborts here
            if (iterator.next() != null) {
                throw ClassCastException()
            }
            throw NullPointerException()
        }
        // Only start and stop matter; other events return before the activity lookup.
        if (event != Lifecycle.Event.ON_START && event != Lifecycle.Event.ON_STOP) {
            return
        }
        val activity = activityRef?.get()
            ?: return

        // The background flag lives on the interstitial loader's tracker, so without that loader
        // ON_START and ON_STOP only log.
        val tracker = interstitialLoader?.second?.first as AdStateTracker?

        Log.i(AdLifecycleObserver::class.java.simpleName, "onStateChanged $event")

        when (event) {
            Lifecycle.Event.ON_START -> {
                // wasInBackground is set only on ON_STOP and cleared here, so at most one show is
                // posted per background-to-foreground cycle.
                if (tracker != null && tracker.wasInBackground && !startSuppressed) {
                    tracker.wasInBackground = false
                    // Checked in sequence; any one showing ad, for example a rewarded one, stops
                    // the post.
                    val interShowing = interstitialLoader?.second?.first?.isShowing == true
                    if (!interShowing) {
                        val openShowing = appOpenLoader?.second?.first?.isShowing == true
                        if (!openShowing) {
                            val rewardedShowing = rewardedLoader?.second?.first?.isShowing == true
                            if (!rewardedShowing) {
                                val nativeShowing = nativeLoader?.second?.first?.isShowing == true
                                if (!nativeShowing) {
                                    // The task runs 200 ms after ON_START and holds a strong
                                    // reference to the activity until then.
                                    Handler(Looper.getMainLooper())
                                        .postDelayed(
                                            ActivityRecreateTask(activity, 0),
                                            200L
                                        )
                                }
                            }
                        }
                    }
                }
                // Cleared on every ON_START, even when no show was attempted, so suppression
                // covers exactly one start.
                startSuppressed = false
            }

            Lifecycle.Event.ON_STOP -> {
                if (tracker != null) {
                    tracker.wasInBackground = true
                }
            }

            else -> {

            }
        }
    }

    /**
     * Reports Failed when there is no live activity or no app-open loader. A null consent makes
     * that failure silent.
     */
    suspend fun showIfReady(
        consent: ((AdState) -> Unit)?,
    ) {
        val activity = activityRef
            ?.get()

        if (activity == null) {
            val callback = consent
            callback?.invoke(AdState.Failed)
            return
        }

        // Uses the app-open loader, whereas the foreground path in ActivityRecreateTask uses the
        // interstitial loader.
        val multiplexer = appOpenLoader
        if (multiplexer == null) {
            val callback = consent
            callback?.invoke(AdState.Failed)
        } else {
            multiplexer.awaitAndCollect(
                activity = activity,
                consent = consent,
            )
        }
    }
}
