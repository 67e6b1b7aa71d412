package toggles

import androidx.compose.runtime.MutableState

/** A button that flips a Boolean state (missing from the tree, written from its callers). */
class ToggleStateAction(private val state: MutableState<*>, private val kind: Int) : () -> Unit {
    /**
     * The state must hold a Boolean, or the flip throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as MutableState<Boolean>).value = !state.value
    }
}
