/*
 * Placement lambda for the tab row. It first subcomposes TabIndicatorDraw into the INDICATOR slot
 * and places each resulting measurable at the origin under exact fixedWidth by indicatorHeight
 * constraints. It then places the item placeables left to right, each at y 0.
 */
package app.tabs

import j1.Z_2
import j1.a0_2
import j1.i0_2

class TabIndicatorLayout(
  val measureScope: i0_2,
  val placeables: List<a0_2>,
  val tabPositions: List<TabPosition>,
  val selectedIndex: Int,
  val animationSpec: Z.k<*>,
  val indicatorHeight: Int,
  val animationDuration: Long,
  val indicatorColor: T0.P_2,
  val fixedWidth: Int,
  val equalWidth: Boolean,
  val itemSpacing: Int,
) : (Z_2) -> Unit {
  /**
   * The Long held in animationDuration is what TabIndicatorDraw receives as indicatorColor, and
   * the T0.P_2 field named indicatorColor becomes its indicatorShape.
   */
  override fun invoke(scope: Z_2) {
    (
      measureScope.z0(
        TabSlot.INDICATOR,
        H0.d_2(
          TabIndicatorDraw(
            tabPositions = tabPositions,
            selectedIndex = selectedIndex,
            animationSpec = animationSpec,
            measureScope = measureScope,
            indicatorHeight = indicatorHeight,
            indicatorColor = animationDuration,
            indicatorShape = indicatorColor,
          ),
          -2040098157,
          true,
        ),
      ) as List<j1.O_2>
    )
      .forEach {
        // Fixed constraints for the indicator: exactly fixedWidth x indicatorHeight
        if (fixedWidth < 0 || indicatorHeight < 0) {
          g7.a_2.E("width($fixedWidth) and height($indicatorHeight) must be >= 0")
        }
        Z_2.g(
          scope,
          it.z(a.a_2.w(fixedWidth, fixedWidth, indicatorHeight, indicatorHeight)),
          0,
          0,
        )
      }
    placeables
      .forEachIndexed { index, placeable ->
        val x =
          when {
            // With equal widths, each item starts at a multiple of itemSpacing: spacing 120 at
            // index 2 gives x 240. Otherwise x is the a_3 values summed over the list that
            // Ua.o_2.p1 returns for placeables and index.
            equalWidth -> itemSpacing * index
            else -> (Ua.o_2.p1(placeables, index) as List<a0_2>).sumOf { it.a_3 }
          }

        Z_2.g(
          scope,
          placeable,
          x,
          0,
        )
      }
  }
}
