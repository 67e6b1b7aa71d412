package tracking

import android.content.Context
import app.analytics.event.AnalyticsEvent

/**
 * One analytics service behind app.analytics.AnalyticsDispatcher: initialised once, then sent the
 * events it supports (all by default) and purchases.
 */
abstract class AnalyticsHandler {
    abstract fun init(context: Context)

    abstract fun isReady(): Boolean

    abstract fun trackEvent(event: AnalyticsEvent)

    abstract fun trackPurchase(event: PurchaseEvent)

    /**
     * True by default, so a handler gets every event unless it overrides this.
     */
    open fun supports(event: AnalyticsEvent): Boolean = true

    /**
     * Does nothing unless a handler overrides it.
     */
    open fun setUserId(uid: String) {}
}
