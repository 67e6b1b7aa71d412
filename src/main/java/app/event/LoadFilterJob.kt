package app.event

import base.EventSender
import flows.DerivedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest drops an unfinished filter load when a newer value arrives.
 */
fun LoadFilterJob(eventViewModel: EventViewModel): suspend CoroutineScope.() -> Unit = {
    DerivedFlow(EventSender.flow, 23).collectLatest(LoadFilterAction(null, eventViewModel))
}
