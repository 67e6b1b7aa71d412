package app.ads

import android.app.Activity
import android.content.Context
import app.ads2.AdLifecycleObserver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The interstitial after an upload (ContextAction kind 0 launches it on IO once the upload's
 * callback ran): the interstitial slot's ad is shown on the activity of [context] when one is
 * loaded; without one, a new load starts.
 */
class ContextCoroutine(private val context: Context, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A context that is not an activity skips the ad, since showing needs an activity.
        val activity = context as? Activity ?: return
        // The show runs on the main thread. A null loader skips it, and no consent callback is
        // given.
        withContext(Dispatchers.Main) { AdLifecycleObserver.interstitialLoader?.awaitAndCollect(activity, null) }
    }
}
