/*
 * Animates startAnimation to 50 for index 0 and to 15 for any other index, using the owner's
 * duration spec.
 */
package app.tabs

import kotlinx.coroutines.CoroutineScope

class AnimateSizeCoroutine(
    private val owner: AnimatedTabState,
    private val sizeScale: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.startAnimation.animateTo(
            targetValue = if (sizeScale == 0) 50f else 15f,
            animationSpec = owner.durationSpec
        )
    }
}
