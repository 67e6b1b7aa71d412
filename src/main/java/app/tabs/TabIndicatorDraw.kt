/*
 * Composes the tab indicator for the selected tab. When the flag check does not skip, it passes
 * the selected TabPosition and animationSpec to IndicatorOffsetFactory. It then hands the
 * resulting chain, along with indicatorHeight converted through measureScope, indicatorColor and
 * indicatorShape, to f0.p_2.a with composer p; otherwise it calls p.V().
 */
package app.tabs

import j1.i0_2
import lambdas.IndicatorOffsetFactory

class TabIndicatorDraw(
  val tabPositions: List<TabPosition>,
  val selectedIndex: Int,
  val animationSpec: Z.k<*>,
  val measureScope: i0_2,
  val indicatorHeight: Int,
  val indicatorColor: Long,
  val indicatorShape: T0.P_2,
) : (z0.p_2?, Int) -> Unit {
  override fun invoke(
    p1: z0.p_2?,
    p2: Int,
  ) {
    val p = p1!!
    if ((p2 and 3) != 2 || !p.G()) {
      // selectedIndex must be a valid index into tabPositions, or the lookup throws an
      // IndexOutOfBoundsException.
      f0.p_2.a(
        androidx.compose.foundation.a_2.b(
          androidx.compose.foundation.layout.d_2.d(
            M0.a_2.b(
              M0.l.a,
              IndicatorOffsetFactory(2, tabPositions[selectedIndex], animationSpec),
            ).m(androidx.compose.foundation.layout.d_2.a),
            with(measureScope) { indicatorHeight.K() },
          ),
          indicatorColor,
          indicatorShape,
        ),
        p,
        0,
      )
    } else {
      p.V()
    }
  }
}
