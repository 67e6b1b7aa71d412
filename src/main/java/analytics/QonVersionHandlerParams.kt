/*
 * Carries the API key that QonVersionHandler.init reads after casting its params.
 */
package analytics

import tracking.AnalyticsHandlerParams

data class QonVersionHandlerParams(val apiKey: String) : AnalyticsHandlerParams()
