package app.event

import w0.EventController
import z0.StateHolder

class ConditionWaiter(
    private val source: EventController,
    private val condition: StateHolder<Boolean>) {

    suspend fun run() {
        // Triggers only if the condition holds now; a false value does nothing.
        if (condition.value) {
            source.trigger()
        }
    }
}
