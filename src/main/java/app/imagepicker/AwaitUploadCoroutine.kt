package app.imagepicker

import androidx.compose.runtime.MutableState
import app.event.EventController

/**
 * Starts the controller only while an upload is marked in progress.
 */
internal suspend fun awaitUploadCoroutine(
    repository: EventController,
    uploadingState: MutableState<Boolean>
) {
    if (uploadingState.value) {
        repository.start()
    }
}
