/*
 * Animates positionAnimation to the index as a float, so index 2 targets 2f, using the owner's
 * duration spec.
 */
package app.tabs

import kotlinx.coroutines.CoroutineScope

class AnimateOffsetCoroutine(
    private val owner: AnimatedTabState,
    private val offsetScale: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.positionAnimation.animateTo(
            targetValue = offsetScale.toFloat(),
            animationSpec = owner.durationSpec
        )
    }
}
