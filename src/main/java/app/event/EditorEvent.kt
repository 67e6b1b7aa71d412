package app.event

import app.event.model.EventModel

/**
 * User actions handled by CameraViewModel.processAction. The two actions are nested because the
 * package already has job classes named UpdateCaption and UpdateCameraName.
 */
abstract class EditorEvent {
    /** A new caption for the camera state. */
    data class UpdateCaption(val value: String) : EditorEvent()

    /** A new event for the camera, whose title becomes the camera name. */
    data class UpdateCameraName(val value: EventModel) : EditorEvent()
}
