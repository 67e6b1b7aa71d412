/*
 * Holds the animation state for a tab bar that is built from a selected value and a list of tab
 * values. A position animatable starts at the index of that value in the list, and two edge
 * animatables start at 50 or 15 depending on whether the value is the first or the last tab. The
 * class also carries a derived colour state and a shared 500 ms tween, and compares its value
 * fields in equals and hashCode.
 */
package app.tabs

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.graphics.Color
import state.DerivedValue

class AnimatedTabState(
  selectedIndex: Int,
  val startColor: Long,
  val endColor: Long,
  tabs: List<Int>,
) {
  /**
   * selectedIndex is looked up as a value inside tabs, not used as an index; if the value is
   * absent, indexOf gives -1 and the animation starts at -1f.
   */
  val positionAnimation =
    Animatable(
      tabs.indexOf(selectedIndex).toFloat(),
    )
  /**
   * tabs.first() and tabs.last() throw on an empty list, so tabs must hold at least one entry;
   * with a single tab, both edges start at 50 when it is selected.
   */
  val startAnimation =
    Animatable(
      if ((tabs.first() as Number).toInt() == selectedIndex) {
        50f
      } else {
        15f
      },
    )
  val endAnimation =
    Animatable(
      if ((tabs.last() as Number).toInt() == selectedIndex) {
        50f
      } else {
        15f
      },
    )
  val colorAnimation =
    derivedStateOf(DerivedValue(this, 1))
  val tabCount = tabs.size
  /**
   * The tween runs for 500 ms with no delay, using FastOutSlowInEasing.
   */
  val durationSpec: TweenSpec<Float> = tween(500, 0, FastOutSlowInEasing)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other?.javaClass != javaClass) return false

    other as AnimatedTabState

    // Colors are compared as Color values, and colorAnimation is left out of both
    // equals and hashCode.
    if (Color(startColor.toULong()) != Color(other.startColor.toULong())) return false
    if (Color(endColor.toULong()) != Color(other.endColor.toULong())) return false

    if (positionAnimation != other.positionAnimation) return false
    if (startAnimation != other.startAnimation) return false
    if (endAnimation != other.endAnimation) return false
    if (tabCount != other.tabCount) return false
    if (durationSpec != other.durationSpec) return false

    return true
  }

  override fun hashCode(): Int {
    // The colours are hashed as raw Longs, which keeps the hash consistent with equals, since
    // wrapping them in Color compares those same bits.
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
