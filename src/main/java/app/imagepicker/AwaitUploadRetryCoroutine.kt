@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.imagepicker

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState as EventController

/**
 * Retry path; does nothing when no upload is in progress.
 */
internal suspend fun awaitUploadRetryCoroutine(
    repository: EventController,
    uploadingState: MutableState<Boolean>
) {
    if (uploadingState.value) {
        repository.show()
    }
}
