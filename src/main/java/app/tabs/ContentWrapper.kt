package app.tabs

class ContentWrapper(
  val content: (z0.p_2?, Int) -> Unit,
  val variant: Int,
) : (z0.p_2?, Int) -> Unit {
  override fun invoke(
    p1: z0.p_2?,
    p2: Int,
  ) {
    // Variant 0 wraps content in a layout node; any other value calls content directly without
    // adding a node.
    when (variant) {
      0 -> {
        val p = p1!!
        if ((p2 and 3) == 2 && p.G()) {
          p.V()
        } else {
          // Emits a Box layout node around the content
          val modifier = M0.l.a
          val measurePolicy = f0.p_2.e(M0.b_2.e, false)
          val i = p.P
          val currentCompositionLocalMap = p.n()
          val modifier1 = M0.a_2.d(modifier, p)
          val function0 = l1.i_2.b
          val restartGroup = p

          // The node can be emitted only if the applier has the expected type; otherwise z0.d_2.K
          // is called.
          if (restartGroup.a !is z0.e_2) {
            z0.d_2.K()
          }

          restartGroup.f0()

          // While inserting, a new node is created; otherwise the existing node is reused.
          if (restartGroup.O) {
            restartGroup.m(function0)
          } else {
            restartGroup.o0()
          }

          z0.d_2.X(l1.i_2.e, measurePolicy, restartGroup)

          z0.d_2.X(l1.i_2.d, currentCompositionLocalMap, restartGroup)

          val function2 = l1.i_2.f

          // The composite key hash is written again only when inserting or when the stored value
          // differs.
          if (restartGroup.O || (restartGroup.Q() != i)) {
            P6.a_2.r(i, restartGroup, i, function2)
          }

          z0.d_2.X(l1.i_2.c, modifier1, restartGroup)

          content(restartGroup, 0)
          // Closes the node group opened by f0; it must pair with that call.
          restartGroup.r(true)
        }
      }

      else -> {
        val p = p1!!
        if ((p2 and 3) == 2 && p.G()) {
          p.V()
        } else {
          content(p, 0)
        }
      }
    }
  }
}
