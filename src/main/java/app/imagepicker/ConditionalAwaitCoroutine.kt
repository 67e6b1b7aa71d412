package app.imagepicker

import app.event.model.EventModel
import w0.e2_2
import z0.V_2

suspend fun conditionalAwaitCoroutine(
    event: EventModel?,
    ifNullAction: e2_2,
    elseAction: e2_2,
    enabled: V_2<Boolean>,
) {

    // When disabled, neither action runs, whatever the event is.
    if (enabled.value) {
        if (event == null) {
            ifNullAction.f()
        } else {
            elseAction.f()
        }
    }
}
