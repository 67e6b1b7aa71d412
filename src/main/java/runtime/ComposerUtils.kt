/*
 * Lets code that holds a Composer, but cannot call composables directly, start a LaunchedEffect or
 * DisposableEffect. Each method wraps the effect in a composable lambda and invokes it with that
 * composer and 0 as its changed flags.
 */
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

/**
 * Effects as lowered code calls them, with the composer passed explicitly.
 */
@Suppress("UNCHECKED_CAST")
object ComposerUtils {
    /** LaunchedEffect(key) running block. */
    fun launchedEffect(block: Any, key: Any?, composer: Composer) {
        // The cast relies on the Compose compiler giving a composable lambda a composer and a
        // changed-flags parameter. A new key cancels the running block and launches it again.
        val effect: @Composable () -> Unit = { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
        (effect as (Composer, Int) -> Unit)(composer, 0)
    }

    /** DisposableEffect(key) running effect. */
    fun disposableEffect(key: Any?, effect: Any, composer: Composer) {
        // When key changes or this leaves composition, the effect's disposal result runs before
        // any new effect starts.
        val content: @Composable () -> Unit = {
            DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult)
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
