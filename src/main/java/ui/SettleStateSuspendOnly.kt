@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Only suspends on source.hide(). The scope parameter is unused.
 */
class SettleStateSuspendOnly(private val source: SheetState) {
    suspend operator fun invoke(scope: CoroutineScope){ source.hide()        }
}
