@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Awaits source.hide() and does nothing else. The scope is ignored.
 */
class SettleStateSuspendAlt(private val source: SheetState) {
    suspend operator fun invoke(scope: CoroutineScope){ source.hide()        }
}
