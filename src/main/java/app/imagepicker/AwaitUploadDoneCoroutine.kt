@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.imagepicker

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState

/**
 * Completion path; shows the sheet only while uploading.
 */
internal suspend fun awaitUploadDoneCoroutine(
    sheetState: SheetState,
    uploadingState: MutableState<Boolean>
) {
    if (uploadingState.value) {
        sheetState.show()
    }
}
