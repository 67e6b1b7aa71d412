package tracking

import analytics.PurchaseEvent
import dto.AnalyticsDto
import timber.log.Timber

/**
 * Reports purchases to analytics. Only track, the member ReportPurchaseEvent calls, is written
 * here; it logs the purchase and its context. Forwarding to the analytics services is not written
 * yet.
 */
object EventTracker {

    fun track(event: PurchaseEvent, analyticsDto: AnalyticsDto) {
        Timber.tag("EventTracker").d("%s %s", event, analyticsDto)
    }
}
