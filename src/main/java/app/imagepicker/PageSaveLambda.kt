@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.imagepicker

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * A launched body that hides the sheet once and then completes (the lowered state machine's one
 * suspension, in its launched form); the completion is the lowered constructor's and unused.
 */
@Suppress("UNUSED_PARAMETER")
class PageSaveLambda(@JvmField val flow: SheetState, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.hide()
    }
}
