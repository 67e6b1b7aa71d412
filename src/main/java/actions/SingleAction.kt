package actions

import androidx.compose.runtime.DisposableEffectScope

/**
 * The navigation graph's capture-less one-argument callbacks, told apart by kind. None of them
 * acts on its argument; kind 24, a disposable effect, registers nothing and so disposes of nothing.
 */
class SingleAction(val kind: Int) : (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? = when (kind) {
        // onDispose gives the DisposableEffectResult a disposable effect must return. Its block is
        // empty.
        24 -> (argument as DisposableEffectScope).onDispose { }
        else -> Unit
    }
}
