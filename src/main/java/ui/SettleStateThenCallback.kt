@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

class SettleStateThenCallback(private val source: SheetState, private val onComplete: () -> Unit) {
    /**
     * onComplete runs only after hide() returns normally. If hide() throws or is cancelled, onComplete
     * is skipped.
     */
    suspend operator fun invoke(scope: CoroutineScope) { source.hide(); onComplete() }
}
