package app.event

import app.event.model.EventModel

/**
 * The group name is fetched before the update so the success callback can report it.
 */
class SaveEventName(private val viewModel: CameraViewModel, private val event: EventModel) {
    suspend fun run() {
        val groupName = viewModel.firestoreUsecase.fetchGroupName()
        viewModel.firestoreUsecase.updateEventName(event.sessionId, { viewModel.onEventNameSaved(groupName) }, {})
    }
}
