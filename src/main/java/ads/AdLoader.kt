package ads

import adflow.LoadCompletion
import adload.AdLoadCallback
import android.app.Activity
import app.ads.state.AdState
import app.base.StateValue
import app.holder.AppOpenAdHolder
import app.holder.InterstitialAdHolder
import app.holder.RewardedAdHolder
import kotlinx.coroutines.CompletableDeferred

/**
 * One ad slot: loads the first ad unit of [first] that fills and shows it through the manager
 * [second]. app.multiplex.Multiplexer kind 24 is this class as R8 merged it (its loadAds and showAd
 * are [startLoad] and [awaitAndCollect] here, the names the callers use).
 */
class AdLoader(
    @JvmField val first: List<String>,
    @JvmField val second: StateValue,
) {
    /** Completed with whether the running load found an ad; a new one is made by startLoad(true). */
    @JvmField
    var completion: CompletableDeferred<Boolean>? = null

    fun isAdLoaded(): Boolean = when (val state = second.first) {
        is InterstitialAdHolder -> state.ad != null
        is RewardedAdHolder -> state.ad != null
        is AppOpenAdHolder -> state.ad != null
        else -> false
    }

    /**
     * Nothing happens while a load is running or an ad is ready. Otherwise the ids are tried from
     * index 0; [resetCompletion] gives the load a fresh completion for awaitAndCollect to wait on.
     */
    fun startLoad(resetCompletion: Boolean) {
        val state = second.first
        // Repeated calls while loading or while an ad is ready change nothing, not even the
        // completion.
        if (!state.loading && !isAdLoaded()) {
            if (resetCompletion) {
                // Without a reset the earlier completion stays. If it has already completed,
                // awaitAndCollect will not wait for this load.
                completion = CompletableDeferred()
            }
            state.loading = true
            // loading is set before the first request, so a callback that runs synchronously can
            // still clear it to false.
            loadFrom(0, LoadCompletion(this))
        }
    }

    /** Loads the id at [index]; past the end of the list the load ends without an ad. */
    fun loadFrom(index: Int, completion: LoadCompletion) {
        if (index >= first.size) {
            completion.finish(false)
            return
        }
        second.load(first[index], AdLoadCallback(completion, this, index))
    }

    /**
     * Waits for the current load, then shows the ad if one is loaded. Without an ad a new load is
     * started and [consent] hears Failed at once. Both paths return false.
     */
    suspend fun awaitAndCollect(activity: Activity, consent: ((AdState) -> Unit)?): Boolean {
        // A null or already completed completion returns at once.
        completion?.await()
        if (!isAdLoaded()) {
            startLoad(false)
            consent?.invoke(AdState.Failed)
            return false
        }
        second.show(activity, consent)
        return false
    }
}
