/*
 * Swaps in the incoming model for each listed event with the same id and keeps the other events in
 * order. The rebuilt list is then reloaded into the view model.
 */
package app.album

import base.UpdateEvent

class UpdateEventAction(
    private val viewModel: CameraViewModel
) {
    suspend fun run(action: UpdateEvent) {
        val updatedList = viewModel.stateFlow.value.events.toMutableList().map { currentEvent ->
            if (currentEvent.id == action.eventModel.id) {
                action.eventModel
            } else {
                currentEvent
            }
        }
        viewModel.loadEvents(updatedList)
    }
}
