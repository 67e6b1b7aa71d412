/*
 * Drops every event whose id matches the removed event's id from the view model's list, then
 * reloads the filtered list.
 */
package app.album

import app.event.EventRemoved

class RemoveEventAction(
    private val viewModel: CameraViewModel
) {
    suspend fun run(action: EventRemoved) {
        val updatedList = viewModel.stateFlow.value.events.toMutableList().filter { currentEvent ->
            currentEvent.id != action.eventModel.id
        }
        viewModel.loadEvents(updatedList)
    }
}
