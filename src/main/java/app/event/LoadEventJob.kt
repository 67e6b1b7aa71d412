/*
 * Builds a coroutine body that feeds each UpdateEvent from EventSender into HandleEventCoroutine;
 * collectLatest cancels a still-running handler once a newer event arrives.
 */
package app.event

import base.EventSender
import base.UpdateEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

fun LoadEventJob(eventViewModel: EventViewModel): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    EventSender.flow.filterIsInstance<UpdateEvent>().collectLatest(HandleEventCoroutine(null, eventViewModel) as suspend (UpdateEvent) -> Unit)
}
