package app.analytics

/**
 * The analytics services the dispatcher can send to; setup builds one handler for each source it
 * is given.
 */
enum class AnalyticsSource {
    FIREBASE,
    ADJUST,
    QON_VERSION,
}
