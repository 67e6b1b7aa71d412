@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.SheetState

/**
 * Calls source.hide() and returns when it does. The scope argument is not used.
 */
class SettleState(private val source: SheetState) {
    suspend operator fun invoke(scope: CoroutineScope){ source.hide()        }
}
