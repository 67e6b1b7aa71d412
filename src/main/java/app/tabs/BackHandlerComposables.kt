/*
 * Registers a back-press callback with the OnBackPressedDispatcher supplied by
 * LocalBackPressedHandler for as long as this composable stays in composition. The BackCallback is
 * remembered once and reads the latest onBackPressed through rememberUpdatedState, so passing a
 * new lambda does not replace the callback. The BackEffect is rebuilt only when the dispatcher
 * instance changes, and it runs through a DisposableEffect keyed on that dispatcher. When a
 * restart scope exists, BackHandlerRestart re-invokes the composable with the same arguments.
 */
package app.tabs

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import lambdas.BackEffect

object BackHandlerComposables {
  @OptIn(InternalComposeApi::class)
  fun BackHandlerContent(
    onBackPressed: () -> Unit,
    p: Composer?,
    changed: Int,
  ) {
    p!!.startRestartGroup(1580668090)

    // If the caller left bits 6 unset, the change state is computed here: 4 when onBackPressed is
    // a new instance and 2 when it is the same one. For example, changed = 0 with the same lambda
    // gives 2, and 2 and 3 == 2, so the body is skipped while the composer is skipping.
    if (((if ((changed and 6) == 0) (if (p.changedInstance(onBackPressed)) 4 else 2) or changed else changed) and 3) != 2 ||
      !p.skipping
    ) {
      // State that always holds the newest onBackPressed, so the long-lived callback never calls a
      // stale lambda.
      val onBackPressed = (@Composable { rememberUpdatedState(onBackPressed) } as (Composer, Int) -> State<() -> Unit>)(p, 0)

      p.startReplaceGroup(-2083727242)
      var value = p.rememberedValue()

      // The callback is created only on first composition, when the slot still holds
      // Composer.Empty, so later recompositions reuse the same BackCallback.
      if (value === Composer.Empty) {
        value = BackCallback(onBackPressed)
        p.updateRememberedValue(value)
      }

      val callback = value as BackCallback

      p.endReplaceGroup()

      val dispatcher = p.consume(LocalBackPressedHandler) as OnBackPressedDispatcher

      p.startReplaceGroup(-2083716445)

      val changed1 = p.changedInstance(dispatcher)
      var value1 = p.rememberedValue()

      // The effect is recreated when the dispatcher changes, so the callback gets registered with
      // the new dispatcher.
      if (changed1 || value1 === Composer.Empty) {
        value1 = BackEffect(2, dispatcher, callback)
        p.updateRememberedValue(value1)
      }

      val effect = value1 as DisposableEffectScope.() -> DisposableEffectResult

      p.endReplaceGroup()

      (@Composable { DisposableEffect(dispatcher, effect) } as (Composer, Int) -> Unit)(p, 0)
    } else {
      p.skipToGroupEnd()
    }

    val endRestartGroup = p.endRestartGroup()

    // When no restart scope was created for this group, there is nothing to register, so the
    // method returns early.
    if (endRestartGroup == null) {
      return
    }

    endRestartGroup.updateScope(BackHandlerRestart(changed, 0, onBackPressed))
  }

  val LocalBackPressedHandler =
    staticCompositionLocalOf(
      LocalDefaultFactory(0),
    )
}
