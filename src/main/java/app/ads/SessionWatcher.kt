@file:OptIn(ExperimentalMaterial3Api::class)

package app.ads

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as e2_2

import kotlinx.coroutines.CoroutineScope as D_2

/**
 * Runs repository.hide() once when launched in the given scope.
 */
class SessionWatcher(val repository: e2_2) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        repository.hide()
    }
}
