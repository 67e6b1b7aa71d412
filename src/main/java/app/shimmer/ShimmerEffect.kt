/*
 * Holds one shimmer's animation inputs and the mutable objects ShimmerDrawer reuses on every draw:
 * a progress value starting at 0, a transform array and two paints. ShimmerStartContinuation
 * drives progress toward 1. ShimmerDrawer maps startOffset and endOffset through transform to
 * place the gradient.
 */
package app.shimmer

import T0.D_2
import T0.J_2
import V2.o_2
import Z.F_2
import android.graphics.Paint
import z4.r_2

class ShimmerEffect(
    animationSpec: F_2,
    val rotation: Float,
    val shaderColors: List<*>,
    val shaderColorStops: List<*>?,
    val shimmerWidth: Float,
) {
    val animationSpec: Z.k = animationSpec
    val progress: Z.c_2 = Z.d_2.a(0.0f)
    val transform: FloatArray = D_2.a()
    /**
     * For shimmerWidth 200 the start offset holds (-100, 0), making the end offset (100, 0).
     */
    val startOffset: Long = r_2.a(-shimmerWidth / 2.0f, 0.0f)

    // Flipping both sign bits mirrors the start offset through the origin.
    val endOffset: Long = startOffset xor 0x8000000080000000UL.toLong()

    // 15 is the blend mode of the brush paint.
    val brushPaint: o_2 =
        J_2.h()
            .also {
                (it.b as Paint).setAntiAlias(true)
                it.o(0)
                it.g(15)
            }
    val layerPaint: o_2 = J_2.h()

    /**
     * Equality covers the constructor values only; progress, transform, offsets and paints are
     * left out, so two effects at different animation points still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ShimmerEffect

        if (animationSpec != other.animationSpec) return false
        if (!J_2.p(15, 15)) return false
        if (rotation != other.rotation) return false
        if (shaderColors != other.shaderColors) return false
        if (shaderColorStops != other.shaderColorStops) return false
        if (shimmerWidth != other.shimmerWidth) return false

        return true
    }

    override fun hashCode(): Int {
        var result = animationSpec.hashCode()
        result = 31 * result + 15.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + shaderColors.hashCode()
        result = 31 * result + (shaderColorStops?.hashCode() ?: 0)
        result = 31 * result + shimmerWidth.hashCode()
        return result
    }
}
