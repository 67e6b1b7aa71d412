/*
 * Stores an empty event id in local storage, then broadcasts an AddEvent wrapping config.
 */
package app.event

import base.AddEvent
import base.EventSender
import app.event.model.EventModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.InitCoroutine(scope: EventViewModel, config: EventModel) {
    scope.localStorage.setEventId("")
    EventSender.send(
        AddEvent(
            config
        )
    )
}
