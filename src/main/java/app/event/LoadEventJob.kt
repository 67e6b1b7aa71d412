package app.event

import base.EventSender
import flows.DerivedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * collectLatest cancels the running action when a new value arrives on the derived flow.
 */
fun LoadEventJob(eventViewModel: EventViewModel): suspend CoroutineScope.() -> Unit = {
    DerivedFlow(EventSender.flow, 22).collectLatest(LoadEventAction(null, eventViewModel))
}
