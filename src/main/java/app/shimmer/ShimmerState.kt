/*
 * Pairs a theme with its effect and a brush built by X_2.c from initial, which
 * ShimmerCollectContinuation reads.
 */
package app.shimmer

import Bc.X_2
import Bc.k0_2
import S0.d_2

class ShimmerState(
    val theme: ShimmerTheme,
    val effect: ShimmerEffect,
    initial: d_2,
) {
    val brush: k0_2<d_2> = X_2.c(initial)

    /**
     * brush is excluded from equality and hashCode, so states differing only in brush compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShimmerState

        if (theme != other.theme) return false
        if (effect != other.effect) return false

        return true
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        result = 31 * result + effect.hashCode()
        return result
    }
}
