package app.callbacks

import android.content.Context
import app.analytics.event.AnalyticsEvent
import timber.log.Timber

/**
 * Listener for the events app.analytics.AnalyticsDispatcher sends. R8 merged several listeners
 * into one class told apart by kind; only kind 6, the one the splash sets, is called in the tree,
 * and here it logs each event. The owner (the splash view model) and context are kept.
 */
class AnalyticsListener(
    val owner: Any?,
    val context: Context,
    val kind: Int,
) : (AnalyticsEvent) -> Unit {
    /**
     * The kind is never read, so every event is logged whichever listener this is.
     */
    override fun invoke(event: AnalyticsEvent) {
        // The tag matches the dispatcher's name; the params are printed through their toString.
        Timber.tag("AnalyticsDispatcher").d("%s %s", event.name, event.params)
    }
}
