package app.tabs

import lambdas.BackEffect
import z0.Q0_2

object BackHandlerComposables {
  fun BackHandlerContent(
    onBackPressed: () -> Unit,
    p: z0.p_2?,
    changed: Int,
  ) {
    p!!.d0(1580668090)

    // Marks onBackPressed as changed (4) or unchanged (2) when the caller left it undetermined,
    // and then skips only if it is unchanged and skipping is allowed.
    if (((if ((changed and 6) == 0) (if (p.i(onBackPressed)) 4 else 2) or changed else changed) and 3) != 2 ||
      !p.G()
    ) {
      // The latest lambda is held in remembered state, so the cached callback never has to be
      // rebuilt when the lambda changes.
      val onBackPressed = z0.d_2.T(onBackPressed, p)

      p.b0(-2083727242)
      var value = p.Q()

      // Created once and kept for the whole lifetime of the composition.
      if (value === z0.m_2.a) {
        value = BackCallback(onBackPressed)
        p.l0(value)
      }

      val callback = value as BackCallback

      p.r(false)

      val dispatcher = p.l(LocalBackPressedHandler) as d.y_2

      p.b0(-2083716445)

      val changed1 = p.i(dispatcher)
      var value1 = p.Q()

      // The effect is rebuilt only when the dispatcher changes, so a new handler moves the
      // callback over to it.
      if (changed1 || value1 === z0.m_2.a) {
        value1 = BackEffect(2, dispatcher, callback)
        p.l0(value1)
      }

      val effect = value1 as (Any?) -> Any?

      p.r(false)

      z0.d_2.c(dispatcher, effect, p)
    } else {
      p.V()
    }

    val endRestartGroup = p.w()

    if (endRestartGroup == null) {
      return
    }

    // The restart lambda lets this group recompose by itself with the same arguments.
    endRestartGroup.d = BackHandlerRestart(changed, 0, onBackPressed)
  }

  val LocalBackPressedHandler =
    Q0_2(
      LocalDefaultFactory(0),
    )
}
