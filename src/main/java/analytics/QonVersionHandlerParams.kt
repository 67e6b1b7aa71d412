package analytics

import common.ContentComposables

/**
 * Carries the key Qonversion is initialized with.
 */
data class QonVersionHandlerParams(val apiKey: String) : ContentComposables()
