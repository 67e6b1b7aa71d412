package event

/**
 * An analytics event: its name and optional parameters.
 */
data class AnalyticsEvent(val name: String, val params: Map<String, Any?>?)
