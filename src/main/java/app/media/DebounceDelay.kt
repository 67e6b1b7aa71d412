/*
 * Suspends for one second only when the condition is false.
 */
package app.media

import kotlinx.coroutines.delay

class DebounceDelay {
    suspend operator fun invoke(condition: Boolean) {
        if (!condition) {
            delay(timeMillis = 1000)
        }
    }
}
