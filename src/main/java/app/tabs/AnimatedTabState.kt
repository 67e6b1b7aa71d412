package app.tabs

import Z.A0_2
import state.DerivedValue

class AnimatedTabState(
  selectedIndex: Int,
  val startColor: Long,
  val endColor: Long,
  tabs: List<Int>,
) {
  /**
   * Starts at the position of selectedIndex within tabs; indexOf returns -1 when it is absent, so
   * the animation would start at -1f.
   */
  val positionAnimation =
    Z.d_2.a(
      tabs.indexOf(selectedIndex).toFloat(),
    )
  /**
   * 50f when the first tab value equals selectedIndex, otherwise 15f, so only an edge tab that is
   * selected starts at the larger value.
   */
  val startAnimation =
    Z.d_2.a(
      if ((Ua.o_2.O0(tabs) as Number).toInt() == selectedIndex) {
        50f
      } else {
        15f
      },
    )
  /**
   * Same rule as startAnimation but tested against the last tab value.
   */
  val endAnimation =
    Z.d_2.a(
      if ((Ua.o_2.X0(tabs) as Number).toInt() == selectedIndex) {
        50f
      } else {
        15f
      },
    )
  val colorAnimation =
    z0.d_2.F(DerivedValue(this, 1))
  val tabCount = tabs.size
  val durationSpec: A0_2<Float> = Z.d_2.t(500, 0, Z.z_2.a, 2)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as AnimatedTabState

    // Colors are compared through T0.u_2.c rather than ==, and colorAnimation is left out of both
    // equals and hashCode.
    if (!T0.u_2.c(startColor, other.startColor)) return false
    if (!T0.u_2.c(endColor, other.endColor)) return false

    if (positionAnimation != other.positionAnimation) return false
    if (startAnimation != other.startAnimation) return false
    if (endAnimation != other.endAnimation) return false
    if (tabCount != other.tabCount) return false
    if (durationSpec != other.durationSpec) return false

    return true
  }

  override fun hashCode(): Int {
    var result = startColor.hashCode()
    result = 31 * result + endColor.hashCode()
    result = 31 * result + positionAnimation.hashCode()
    result = 31 * result + startAnimation.hashCode()
    result = 31 * result + endAnimation.hashCode()
    result = 31 * result + tabCount
    result = 31 * result + durationSpec.hashCode()
    return result
  }
}
