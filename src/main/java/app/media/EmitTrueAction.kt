/*
 * Sends true into the wrapped producer channel each time it's invoked.
 */
package app.media

import kotlinx.coroutines.channels.ProducerScope

class EmitTrueAction(private val scope: ProducerScope<Boolean>) {
    suspend operator fun invoke() {
        scope.send(true)
    }
}
