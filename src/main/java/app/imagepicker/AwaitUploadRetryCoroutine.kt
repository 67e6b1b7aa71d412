package app.imagepicker

import androidx.compose.runtime.MutableState
import app.event.EventController

/**
 * Retry path; does nothing when no upload is in progress.
 */
internal suspend fun awaitUploadRetryCoroutine(
    repository: EventController,
    uploadingState: MutableState<Boolean>
) {
    if (uploadingState.value) {
        repository.start()
    }
}
