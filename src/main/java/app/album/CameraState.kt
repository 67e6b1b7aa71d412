package app.album

import app.event.model.EventModel
import app.base.UiState as ComposeBase

/**
 * UI state of the camera screen.
 */
data class CameraState(
    val isLoading: Boolean,
    val events: List<EventModel>,
    val activeEvent: List<EventModel>,
    val completedEvent: List<CompleteEventModel>,
    val instantBackground: List<EventModel>,
    val albums: List<String>,
    val userId: String?
) : ComposeBase()
