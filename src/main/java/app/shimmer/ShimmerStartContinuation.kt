/*
 * Moves the effect's progress to 1 using the effect's own animationSpec.
 */
package app.shimmer

import yc.D_2

class ShimmerStartContinuation(
    val effect: ShimmerEffect,
) : suspend (D_2) -> Unit {
    override suspend fun invoke(scope: D_2) {
        effect.progress.b(1f, effect.animationSpec)
    }
}
