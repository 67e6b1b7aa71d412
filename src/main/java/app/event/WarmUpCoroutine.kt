/*
 * Sends a DeleteEvent for the event currently held in content.
 */
package app.event

import base.DeleteEvent
import base.EventSender
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.WarmUpCoroutine(scope: EventViewModel) {
    EventSender.send(DeleteEvent(scope.contentFlow.value.event))
}
