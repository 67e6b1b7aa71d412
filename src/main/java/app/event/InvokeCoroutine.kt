/*
 * Runs the given suspend action with its argument in the caller's coroutine.
 */
package app.event

import app.event.model.EventModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.InvokeCoroutine(
    action: suspend (EventModel) -> Unit,
    argument: EventModel,
) {
    action(argument)
}
