/*
 * Animates endAnimation to 50 when the given index is the last tab and to 15 otherwise, using the
 * owner's duration spec.
 */
package app.tabs

import kotlinx.coroutines.CoroutineScope

class AnimateLastItemCoroutine(
    private val owner: AnimatedTabState,
    private val lastItemScale: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.endAnimation.animateTo(
            targetValue = if (lastItemScale == owner.tabCount - 1) 50f else 15f,
            animationSpec = owner.durationSpec
        )
    }
}
