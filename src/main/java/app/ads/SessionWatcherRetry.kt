@file:OptIn(ExperimentalMaterial3Api::class)

package app.ads

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.CoroutineScope

/**
 * Runs sheetState.hide() once when launched in the given scope.
 */
class SessionWatcherRetry(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
