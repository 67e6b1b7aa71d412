package app.tabs

import lambdas.PreviewLambda

class PreviewContentFactory(
  val variant: Int,
) : (Any?, Any?, Any?) -> Unit {
  override fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ) {
    // Variants 0–4 share identical layouts and differ only in background color, replace-group key
    // and PreviewLambda id; a change to one layout should usually be made to all five.
    when (variant) {
      0 -> {
        p1 as androidx.compose.foundation.layout.b_2
        val p = p2 as z0.p_2
        val changed = (p3 as Number).toInt()
        // Skips only when the scope parameter is unchanged and the composer allows skipping.
        if (((if ((changed and 6) == 0) changed or (if (p.g(p1)) 4 else 2) else changed) and 0x13) == 18 && p.G()) {
          p.V()
        } else {
          // Every size below is a fraction of the incoming constraints, so the layout scales with
          // its container.
          val maxWidth = p1.b()
          val maxHeight = p1.c()

          val modifier = M0.l.a
          val box = androidx.compose.foundation.layout.a_2.a

          f0.p_2.a(
            androidx.compose.foundation.a_2.b(
              box.b(modifier),
              T0.J_2.c(437237866),
              T0.J_2.a,
            ),
            p,
            0,
          )

          // The top box covers 71% of the available height and is aligned by M0.b_2.b.
          val box1 = box.a(androidx.compose.foundation.layout.d_2.k(modifier, 0.71f * maxHeight), M0.b_2.b)

          p.b0(-940410807)
          var value =
            p.Q()

          // The lambda is created once and remembered, so it keeps the same identity across
          // recompositions.
          if (value === z0.m_2.a) {
            value = PreviewLambda(3)
            p.l0(value)
          }

          val startReplaceGroup = value as (Any?) -> Any?

          p.r(false)

          g7.a_2.a(
            box1,
            startReplaceGroup,
            p,
            48,
          )

          val drawable =
            N5.b_2.E(
              2131231106,
              p,
              0,
            )

          ib.a_2.b(
            drawable,
            null,
            androidx.compose.foundation.layout.d_2.k(
              box.a(androidx.compose.foundation.layout.c_2.m(modifier, 0f, maxWidth * 0.316f, 0f, 0f, 13), M0.b_2.b),
              maxHeight * 0.357f,
            ),
            M0.b_2.e,
            j1.o_2.b,
            0f,
            null,
            p,
            27696,
            96,
          )
        }
      }

      // Identical to variant 0 apart from the color, the key and PreviewLambda(4).
      1 -> {
        p1 as androidx.compose.foundation.layout.b_2
        val p = p2 as z0.p_2
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if (p.g(p1)) 4 else 2) else changed) and 0x13) == 18 && p.G()) {
          p.V()
        } else {
          val maxWidth = p1.b()
          val maxHeight = p1.c()

          val modifier = M0.l.a
          val box = androidx.compose.foundation.layout.a_2.a

          f0.p_2.a(
            androidx.compose.foundation.a_2.b(
              box.b(modifier),
              T0.J_2.c(858229475),
              T0.J_2.a,
            ),
            p,
            0,
          )

          val box1 = box.a(androidx.compose.foundation.layout.d_2.k(modifier, 0.71f * maxHeight), M0.b_2.b)

          p.b0(567197066)
          var value =
            p.Q()

          if (value === z0.m_2.a) {
            value = PreviewLambda(4)
            p.l0(value)
          }

          val startReplaceGroup = value as (Any?) -> Any?

          p.r(false)

          g7.a_2.a(
            box1,
            startReplaceGroup,
            p,
            48,
          )

          val drawable =
            N5.b_2.E(
              2131231106,
              p,
              0,
            )

          ib.a_2.b(
            drawable,
            null,
            androidx.compose.foundation.layout.d_2.k(
              box.a(androidx.compose.foundation.layout.c_2.m(modifier, 0f, maxWidth * 0.316f, 0f, 0f, 13), M0.b_2.b),
              maxHeight * 0.357f,
            ),
            M0.b_2.e,
            j1.o_2.b,
            0f,
            null,
            p,
            27696,
            96,
          )
        }
      }

      // Identical to variant 0 apart from the color, the key and PreviewLambda(5).
      2 -> {
        p1 as androidx.compose.foundation.layout.b_2
        val p = p2 as z0.p_2
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if (p.g(p1)) 4 else 2) else changed) and 0x13) == 18 && p.G()) {
          p.V()
        } else {
          val maxWidth = p1.b()
          val maxHeight = p1.c()

          val modifier = M0.l.a
          val box = androidx.compose.foundation.layout.a_2.a

          f0.p_2.a(
            androidx.compose.foundation.a_2.b(
              box.b(modifier),
              T0.J_2.c(871464877),
              T0.J_2.a,
            ),
            p,
            0,
          )

          val box1 = box.a(androidx.compose.foundation.layout.d_2.k(modifier, 0.71f * maxHeight), M0.b_2.b)

          p.b0(2074804939)
          var value =
            p.Q()

          if (value === z0.m_2.a) {
            value = PreviewLambda(5)
            p.l0(value)
          }

          val startReplaceGroup = value as (Any?) -> Any?

          p.r(false)

          g7.a_2.a(
            box1,
            startReplaceGroup,
            p,
            48,
          )

          val drawable =
            N5.b_2.E(
              2131231106,
              p,
              0,
            )

          ib.a_2.b(
            drawable,
            null,
            androidx.compose.foundation.layout.d_2.k(
              box.a(androidx.compose.foundation.layout.c_2.m(modifier, 0f, maxWidth * 0.316f, 0f, 0f, 13), M0.b_2.b),
              maxHeight * 0.357f,
            ),
            M0.b_2.e,
            j1.o_2.b,
            0f,
            null,
            p,
            27696,
            96,
          )
        }
      }

      // Identical to variant 0 apart from the color, the key and PreviewLambda(6).
      3 -> {
        p1 as androidx.compose.foundation.layout.b_2
        val p = p2 as z0.p_2
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if (p.g(p1)) 4 else 2) else changed) and 0x13) == 18 && p.G()) {
          p.V()
        } else {
          val maxWidth = p1.b()
          val maxHeight = p1.c()

          val modifier = M0.l.a
          val box = androidx.compose.foundation.layout.a_2.a

          f0.p_2.a(
            androidx.compose.foundation.a_2.b(
              box.b(modifier),
              T0.J_2.c(436207616),
              T0.J_2.a,
            ),
            p,
            0,
          )

          val box1 = box.a(androidx.compose.foundation.layout.d_2.k(modifier, 0.71f * maxHeight), M0.b_2.b)

          p.b0(-712554484)
          var value =
            p.Q()

          if (value === z0.m_2.a) {
            value = PreviewLambda(6)
            p.l0(value)
          }

          val startReplaceGroup = value as (Any?) -> Any?

          p.r(false)

          g7.a_2.a(
            box1,
            startReplaceGroup,
            p,
            48,
          )

          val drawable =
            N5.b_2.E(
              2131231106,
              p,
              0,
            )

          ib.a_2.b(
            drawable,
            null,
            androidx.compose.foundation.layout.d_2.k(
              box.a(androidx.compose.foundation.layout.c_2.m(modifier, 0f, maxWidth * 0.316f, 0f, 0f, 13), M0.b_2.b),
              maxHeight * 0.357f,
            ),
            M0.b_2.e,
            j1.o_2.b,
            0f,
            null,
            p,
            27696,
            96,
          )
        }
      }

      // Identical to variant 0 apart from the color, the key and PreviewLambda(7).
      4 -> {
        p1 as androidx.compose.foundation.layout.b_2
        val p = p2 as z0.p_2
        val changed = (p3 as Number).toInt()
        if (((if ((changed and 6) == 0) changed or (if (p.g(p1)) 4 else 2) else changed) and 0x13) == 18 && p.G()) {
          p.V()
        } else {
          val maxWidth = p1.b()
          val maxHeight = p1.c()

          val modifier = M0.l.a
          val box = androidx.compose.foundation.layout.a_2.a

          f0.p_2.a(
            androidx.compose.foundation.a_2.b(
              box.b(modifier),
              T0.J_2.c(872400287),
              T0.J_2.a,
            ),
            p,
            0,
          )

          val box1 = box.a(androidx.compose.foundation.layout.d_2.k(modifier, 0.71f * maxHeight), M0.b_2.b)

          p.b0(795053389)
          var value =
            p.Q()

          if (value === z0.m_2.a) {
            value = PreviewLambda(7)
            p.l0(value)
          }

          val startReplaceGroup = value as (Any?) -> Any?

          p.r(false)

          g7.a_2.a(
            box1,
            startReplaceGroup,
            p,
            48,
          )

          val drawable =
            N5.b_2.E(
              2131231106,
              p,
              0,
            )

          ib.a_2.b(
            drawable,
            null,
            androidx.compose.foundation.layout.d_2.k(
              box.a(androidx.compose.foundation.layout.c_2.m(modifier, 0f, maxWidth * 0.316f, 0f, 0f, 13), M0.b_2.b),
              maxHeight * 0.357f,
            ),
            M0.b_2.e,
            j1.o_2.b,
            0f,
            null,
            p,
            27696,
            96,
          )
        }
      }

      else -> {
        p1 as Y.w_2
        val p = p2 as z0.p_2

        w0.O1_2.a(
          androidx.compose.foundation.layout.d_2.k(M0.l.a, 20f),
          T0.u_2.b,
          2f,
          0L,
          0,
          p,
          438,
          24,
        )
      }
    }
  }

  /**
   * These shared instances are stateless apart from variant, so each can be reused at any call
   * site.
   */
  companion object {
    @JvmField val GREEN_BACKGROUND = PreviewContentFactory(0)

    @JvmField val BLUE_BACKGROUND = PreviewContentFactory(1)

    @JvmField val PINK_BACKGROUND = PreviewContentFactory(2)

    @JvmField val DIM_BACKGROUND = PreviewContentFactory(3)

    @JvmField val PEACH_BACKGROUND = PreviewContentFactory(4)

    @JvmField val LOADING_INDICATOR = PreviewContentFactory(5)
  }
}
