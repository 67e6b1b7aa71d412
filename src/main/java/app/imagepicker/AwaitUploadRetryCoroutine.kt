/*
 * Suspends until the sheet is shown when the upload flag is set; otherwise returns without
 * touching the sheet.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.imagepicker

import androidx.compose.runtime.MutableState
import androidx.compose.material3.SheetState

internal suspend fun awaitUploadRetryCoroutine(
    sheetState: SheetState,
    uploadingState: MutableState<Boolean>
) {
    if (uploadingState.value) {
        sheetState.show()
    }
}
