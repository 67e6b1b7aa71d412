/*
 * Describes a shimmer's configuration; ShimmerComposable reads its shimmerWidth and rotation to
 * build the ShimmerStateHolder. Equality, hashing and toString cover all six constructor values.
 */
package app.shimmer

import T0.J_2
import Z.F_2

class ShimmerTheme(
    animationSpec: F_2,
    val blendMode: Int,
    val rotation: Float,
    val shaderColors: List<*>,
    val shaderColorStops: List<*>?,
    val shimmerWidth: Float,
) {
    val animationSpec: Z.k = animationSpec

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShimmerTheme) return false

        if (animationSpec != other.animationSpec) return false
        if (!J_2.p(blendMode, other.blendMode)) return false
        // Unlike ==, compareTo treats NaN as equal to NaN and 0.0f as different from -0.0f, which
        // matches Float.hashCode on both points.
        if (rotation.compareTo(other.rotation) != 0) return false
        if (shaderColors != other.shaderColors) return false
        if (shaderColorStops != other.shaderColorStops) return false
        if (!G1.e_2.b(shimmerWidth, other.shimmerWidth)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = animationSpec.hashCode()
        result = 31 * result + blendMode.hashCode()
        result = 31 * result + rotation.hashCode()
        result = 31 * result + shaderColors.hashCode()
        result = 31 * result + (shaderColorStops?.hashCode() ?: 0)
        result = 31 * result + shimmerWidth.hashCode()
        return result
    }

    /**
     * blendMode and shimmerWidth are formatted through J_2.J and G1.e_2.c rather than printed raw.
     */
    override fun toString(): String =
        "ShimmerTheme(" +
            "animationSpec=$animationSpec, " +
            "blendMode=${J_2.J(blendMode)}, " +
            "rotation=$rotation, " +
            "shaderColors=$shaderColors, " +
            "shaderColorStops=$shaderColorStops, " +
            "shimmerWidth=${G1.e_2.c(shimmerWidth)}" +
            ")"
}
