/*
 * Moves the drawer toward a target offset by running a fresh Animatable from the current absolute
 * offset and turning each frame into a relative drag on the drag scope. While it runs, the target
 * and an animating flag are published on the shared state holder.
 */
package drawer

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.gestures.DragScope

/**
 * Animates the drawer to the given offset while dragging inside the drag scope.
 */
class AnchorAnimation(
    val state: DrawerStateHolder,
    val value: Float,
    val animationSpec: AnimationSpec<Float>
) : suspend (DragScope) -> Unit {

    override suspend fun invoke(dragScope: DragScope) {
        var previous = state.absoluteOffset
        state.animationValue.value = value
        state.isAnimating.value = true

        try {
            Animatable(previous).animateTo(value, animationSpec) {
                // dragBy takes a delta, so only the step since the last frame is passed. For
                // example, going from 300 to 280 drags by -20.
                dragScope.dragBy(this.value - previous)
                previous = this.value
            }
        } finally {
            // This runs on completion or cancellation, so the target and the flag never outlive
            // the animation.
            state.animationValue.value = null
            state.isAnimating.value = false
        }
    }
}
