@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ads

import kotlinx.coroutines.CoroutineScope

/**
 * Only calls the state host's hide(); the scope argument is unused.
 */
class SnackbarDisplayCoroutine(@JvmField val stateHost: androidx.compose.material3.SheetState) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        stateHost.hide()
    }

}
