/*
 * Clears loading and stores the event as validateEvent through processEvent. It then sends a
 * ValidateAction for that event on AppEventBus.
 */
package app.instant

import app.event.model.EventModel
import base.EventSender as AppEventBus

suspend fun InstantEventViewModel.validateEventCoroutine(event: EventModel) {
   val newReset = contentFlow.value.copy(
       isLoading = false,
       validateEvent = event
   )
   processEvent(newReset)
   val validateAction = ValidateAction(event)
   AppEventBus.send(validateAction)
}
