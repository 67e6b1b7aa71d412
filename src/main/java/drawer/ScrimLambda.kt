/*
 * One callable serving three roles chosen by kind, with captured cast to the type that role
 * expects. Kind 0 sets scrim semantics, kind 1 is a tap handler, and any other kind styles a
 * graphics layer.
 */
package drawer

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick

class ScrimLambda(
    val captured: Any,
    val kind: Int,
    val enabled: Boolean
) : (Any) -> Unit {
    override fun invoke(target: Any) {
        when (kind) {
            0 -> {
                val receiver = target as SemanticsPropertyReceiver
                receiver.contentDescription = "scrim"
                receiver.onClick(null, ScrimClickAction(enabled, captured as () -> Unit, 0))
            }

            // The tap argument is ignored, and a disabled scrim swallows taps.
            1 -> if (enabled) { (captured as () -> Unit)() }
            else -> {
                val layer = target as GraphicsLayerScope
                // The layer is fully opaque when enabled and 0.3 alpha otherwise, while the
                // captured state scales both axes equally.
                layer.alpha = if (enabled) 1f else 0.3f
                val scale = captured as State<Float>
                layer.scaleX = scale.value
                layer.scaleY = scale.value
            }
        }
    }
}
