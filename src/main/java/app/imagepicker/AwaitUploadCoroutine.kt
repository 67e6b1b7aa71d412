@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.imagepicker

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState

/**
 * Shows the sheet only while an upload is marked in progress.
 */
internal suspend fun awaitUploadCoroutine(
    sheetState: SheetState,
    uploadingState: MutableState<Boolean>
) {
    if (uploadingState.value) {
        sheetState.show()
    }
}
