package adflow

import ads.AdLoader

/** Ends one load of [loader]'s slot: the slot stops loading and the load's waiters are released. */
class LoadCompletion(private val loader: AdLoader) {
    fun finish(loaded: Boolean) {
        // Loading is cleared before waiters resume, so one that finds no ad can start the next
        // load.
        loader.second.first.loading = false
        loader.completion?.complete(loaded)
    }
}
