/*
 * Lets callers hide the modal sheet by invoking this object as a suspend function that suspends in
 * sheetState.hide().
 */
package app.album

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * Hides the modal sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetHideCoroutine(private val sheetState: SheetState) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
