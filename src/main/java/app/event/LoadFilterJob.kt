/*
 * Builds a coroutine body that passes each UpdateNumberOfGuest from EventSender to
 * UpdateEventStateCoroutine, cancelling an unfinished handler when a newer item arrives.
 */
package app.event

import base.EventSender
import base.UpdateNumberOfGuest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

fun LoadFilterJob(eventViewModel: EventViewModel): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    EventSender.flow.filterIsInstance<UpdateNumberOfGuest>().collectLatest(UpdateEventStateCoroutine(null, eventViewModel) as suspend (UpdateNumberOfGuest) -> Unit)
}
