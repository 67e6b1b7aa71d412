package actions

import app.analytics.AnalyticsDispatcher
import app.analytics.event.AnalyticsEvent

/**
 * The navigation graph's capture-less two-argument callbacks, told apart by kind. Kind 7 is the
 * sign-in screen's onAction, which the screen calls as (event name, parameters) to log an
 * analytics event ("start_sign_in", "sign_in_success"); the other kinds act on nothing.
 */
class DoubleAction(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        // Only kind 7 logs. The first argument must be the event name and the second a parameter
        // map or null, or the casts throw.
        if (kind == 7) AnalyticsDispatcher.log(AnalyticsEvent(first as String, second as Map<*, *>?))
        return Unit
    }
}
