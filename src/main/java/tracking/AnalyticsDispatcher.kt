package tracking

import event.AnalyticsEvent
import timber.log.Timber

/**
 * Entry point for analytics events. Only logEvent, the member CynezaManager calls, is written
 * here; it logs the event. Forwarding to the analytics services (analytics/ handlers) is not
 * written yet.
 */
object AnalyticsDispatcher {

    fun logEvent(event: AnalyticsEvent) {
        Timber.tag("AnalyticsDispatcher").d("%s %s", event.name, event.params)
    }
}
