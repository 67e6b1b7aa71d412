/*
 * Fills the whole draw scope with one color, using a float state read at draw time as the alpha.
 */
package drawer

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasDrawLambda(
    val color: Long,
    val offsetState: State<Float>
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        val offset = offsetState.value
        // The Long is reinterpreted as packed Color bits, and the offset is used directly as the
        // alpha.
        canvas.drawRect(Color(color.toULong()), alpha = offset)
    }
}
