@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.event

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Hides the sheet; the receiver scope itself is not used here.
 */
suspend fun CoroutineScope.SyncCoroutine(sheetState: SheetState) {
    sheetState.hide()
}
