package widgets

import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.gallery.AbstractState

/**
 * The progress button of sheet.SheetLambda (kind 0), written from that one caller with the
 * composer passed explicitly: a button running [onClick] that shows [progress] (0 to 1). The other
 * values are taken as the caller passes them.
 */
object SheetUi {
    /**
     * state, a, b, c and d are not read.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun progressButton(progress: Float, state: AbstractState, modifier: Modifier, a: Float, b: Int, c: Int, d: Any?, onClick: () -> Unit, composer: Composer, changed: Int) {
        // progress is passed as a lambda, so it is read when the bar draws.
        val content: @Composable () -> Unit = { Button(onClick, modifier) { LinearProgressIndicator({ progress }) } }
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
