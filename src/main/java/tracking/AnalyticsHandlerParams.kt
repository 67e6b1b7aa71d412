package tracking

/**
 * Base of the settings a handler is built with (analytics.AdjustCustomConfig,
 * analytics.QonVersionHandlerParams); each handler casts it to its own kind. Its entries are the
 * handler's event-name mapping (Adjust's event tokens), empty for handlers without one.
 */
abstract class AnalyticsHandlerParams(entries: MutableMap<String, String> = LinkedHashMap()) :
    MutableMap<String, String> by entries
