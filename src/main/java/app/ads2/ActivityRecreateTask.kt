/*
 * Runnable posted by AdLifecycleObserver to the main looper. Mode 0 launches a coroutine that
 * marks the shared ad state Opened and passes the activity to the interstitial loader, which
 * reports later states back through the consent callback. Any other mode recreates the activity
 * unless it is finishing.
 */
package app.ads2

import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.ads.state.AdState
import kotlinx.coroutines.launch

class ActivityRecreateTask(
    val activity: Activity,
    val mode: Int,
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                // The coroutine runs in the process-wide lifecycle scope, so it outlives the
                // activity it was given.
                ProcessLifecycleOwner.get().lifecycleScope.launch {
                    AdLifecycleObserver.adState.value = AdState.Opened
                    val multiplexer = AdLifecycleObserver.interstitialLoader
                    // Without an interstitial loader, Opened is replaced by Closed at once, so
                    // state readers are not left in Opened.
                    if (multiplexer == null) {
                        AdLifecycleObserver.adState.value = AdState.Closed
                    } else {
                        multiplexer.awaitAndCollect(
                            activity = activity,
                            consent = { AdLifecycleObserver.adState.value = it },
                        )
                    }
                }
            }

            else -> {
                // A finishing activity is left alone rather than restarted.
                if (!activity.isFinishing) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate()
                    } else {
                        // Relaunches through the activity thread where possible, else falls back to recreate()
                        ActivityCompat.recreate(activity)
                    }
                }
            }
        }
    }
}
