package app.event

import app.event.model.EventModel

/**
 * The group name is fetched before the update so the success callback can report it.
 */
class SaveEventName(private val viewModel: CameraViewModel, private val event: EventModel) {
    suspend fun run() {
        val groupName = viewModel.firestoreUsecase.fetchGroupName()
        viewModel.firestoreUsecase.updateEventName(event.id, { viewModel.onEventNameSaved(groupName) }, {})
    }
}

/** The saved name becomes the camera name shown on the camera screen. */
private fun CameraViewModel.onEventNameSaved(name: String) = processEvent(contentFlow.value.copy(cameraName = name))
