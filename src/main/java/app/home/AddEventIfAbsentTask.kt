/*
 * Appends the given event to HomeViewModel's state events via processEvent, doing nothing when an
 * event with the same id is already listed.
 */
package app.home

import app.event.model.EventModel

class AddEventIfAbsentTask(
    private val stateStore: HomeViewModel,
    private val event: EventModel
) {
    suspend fun execute() {
        val currentState = stateStore.state.value
        if (currentState.events.none { e -> e.id == event.id }) {
            stateStore.processEvent(
                stateStore.state.value.copy(events = currentState.events + event)

            )
        }
    }
}
