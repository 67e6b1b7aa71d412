/*
 * Measure lambda for the tab row. It subcomposes itemsContent twice: once under PRE_CALCULATE_ITEM
 * to find the largest item width and height, then under ITEM to get the placeables actually laid
 * out. When equalWidth is set, those placeables are measured with G1.a_2.b built from the maxima.
 * From the placeables it derives a TabPosition per item and the total row width, then calls J with
 * that width, maxItemHeight and a TabIndicatorLayout. That layout receives maxItemHeight as the
 * indicator height, layoutWidth as the indicator width and maxItemWidth as the item spacing.
 */
package app.tabs

import j1.a0_2
import j1.i0_2

class TabIndicatorMeasure(
  val itemsContent: H0.d_2,
  val equalWidth: Boolean,
  val selectedIndex: Int,
  val animationSpec: Z.k<*>,
  val animationDuration: Long,
  val indicatorColor: T0.P_2,
) : (i0_2, G1.a_2) -> Any? {
  override fun invoke(
    scope: i0_2,
    constraints: G1.a_2,
  ): Any? =
    with(scope) {
      // Measure every item once to find the largest width and height
      val preCalculatedItems =
        (z0(TabSlot.PRE_CALCULATE_ITEM, itemsContent) as Iterable<j1.O_2>)
          .map {
            it.z(constraints.a_3)
          }
      // maxOf throws when itemsContent yields no measurables, so the row needs at least one item.
      val maxItemWidth = preCalculatedItems.maxOf { it.a_3 }
      val maxItemHeight = preCalculatedItems.maxOf { it.b }
      val placeables =
        (z0(TabSlot.ITEM, itemsContent) as Iterable<j1.O_2>)
          .map {
            it.z(
              if (equalWidth) {
                G1.a_2.b(constraints.a_3, maxItemWidth, maxItemWidth, maxItemHeight, 0, 8)
              } else {
                constraints.a_3
              },
            )
          }
      val tabPositions =
        placeables.mapIndexed { index, item ->
          val start =
            when {
              // With equal widths, tab 3 of width 100 starts at 300; otherwise the start is summed
              // from the list that Ua.o_2.p1 returns.
              equalWidth -> maxItemWidth * index
              else -> (Ua.o_2.p1(placeables, index) as List<a0_2>).sumOf { it.a_3 }
            }
          val end =
            when {
              // Both branches give the item's size, not start plus size, so TabPosition receives a
              // start and a width.
              equalWidth -> maxItemWidth
              else -> item.a_3
            }

          TabPosition(start.K(), end.K())
        }
      val layoutWidth =
        when {
          // With equal widths the row is count times maxItemWidth (4 tabs x 100 = 400); otherwise
          // it is the sum of the placeable widths.
          equalWidth -> preCalculatedItems.size * maxItemWidth
          else -> placeables.sumOf { it.a_3 }
        }

      J(
        layoutWidth,
        maxItemHeight,
        emptyMap(),
        TabIndicatorLayout(
          measureScope = this,
          placeables = placeables,
          tabPositions = tabPositions,
          selectedIndex = selectedIndex,
          animationSpec = animationSpec,
          indicatorHeight = maxItemHeight,
          animationDuration = animationDuration,
          indicatorColor = indicatorColor,
          fixedWidth = layoutWidth,
          equalWidth = equalWidth,
          itemSpacing = maxItemWidth,
        ),
      )
    }
}
