package lambdas

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Registers the callback with the dispatcher while the effect is active; kind only tells the
 * merged effects apart.
 */
class BackEffect(
    val kind: Int,
    val dispatcher: OnBackPressedDispatcher,
    val callback: OnBackPressedCallback,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The callback is registered each time the effect starts and removed on dispose, so it
        // intercepts back presses only while the effect is active.
        dispatcher.addCallback(callback)
        return scope.onDispose { callback.remove() }
    }
}
