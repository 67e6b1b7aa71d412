/*
 * Replaces the event in the view model state and sets the camera name to its title, or to "Camera
 * Name" when the title is empty.
 */
package app.event

import app.event.model.EventModel

class UpdateCameraName(
    private val viewModel: CameraViewModel,
    private val event: EventModel
) {
    suspend fun run() {
        val state = viewModel.contentFlow.value
        viewModel.processEvent(
            state.copy(
                event = event,
                cameraName = if (event.title != "") event.title else "Camera Name"
            )
        )
    }
}
