package app.imagepicker

import androidx.compose.runtime.MutableState
import app.event.EventController

/**
 * Completion path; starts the controller only while uploading.
 */
internal suspend fun awaitUploadDoneCoroutine(
    repository: EventController,
    uploadingState: MutableState<Boolean>
) {
    if (uploadingState.value) {
        repository.start()
    }
}
