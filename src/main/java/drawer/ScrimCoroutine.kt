/*
 * A pointer-input block that detects taps and hands each one to a ScrimLambda of kind 1. That
 * lambda calls onDismiss only when visible is true.
 */
package drawer

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class ScrimCoroutine(
    val visible: Boolean,
    val onDismiss: () -> Unit
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(pointer: PointerInputScope) {
        pointer.detectTapGestures(onTap = ScrimLambda(onDismiss, 1, visible))
    }
}
