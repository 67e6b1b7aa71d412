/*
 * Logs cyneza messages at debug level under one fixed Timber tag.
 */
package cyneza

import timber.log.Timber

internal fun logCyneZa(message: String) {
    // Timber applies the tag to this call only.
    Timber.tag("MLCyneZa").d(message)
}
