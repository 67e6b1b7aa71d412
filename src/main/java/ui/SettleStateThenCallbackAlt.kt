@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

class SettleStateThenCallbackAlt(private val source: SheetState, private val onComplete: () -> Unit) {
    /**
     * The callback follows hide() strictly in order and is skipped if hide() throws.
     */
    suspend operator fun invoke(scope: CoroutineScope) { source.hide(); onComplete() }
}
