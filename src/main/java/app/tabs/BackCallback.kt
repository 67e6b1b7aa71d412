package app.tabs

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.State

/**
 * Always enabled; calls the newest back handler held in the state.
 */
class BackCallback(val onBackPressed: State<() -> Unit>) : OnBackPressedCallback(true) {
    /**
     * The state is read at each press, so a newer handler applies without registering the callback
     * again.
     */
    override fun handleOnBackPressed() = onBackPressed.value()
}
