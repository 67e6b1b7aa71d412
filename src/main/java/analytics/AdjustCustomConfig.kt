package analytics

import tracking.AnalyticsHandlerParams

/**
 * Settings for AdjustHandler: the Adjust event token for each analytics event name.
 */
class AdjustCustomConfig(val eventTokens: MutableMap<String, String>) : AnalyticsHandlerParams(eventTokens)
