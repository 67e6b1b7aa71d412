/*
 * Wraps a click callback in a clickable modifier that ignores further taps for a set time after
 * each accepted tap. A remembered flag gates the callback, and a remembered coroutine scope
 * re-arms the flag after rippleColor milliseconds. A disabled instance yields a plain Modifier
 * with no click handling.
 */
package app.tabs

import androidx.compose.foundation.clickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ComposedRippleModifier(
    private val rippleColor: Long,
    private val onClick: () -> Unit,
    private val enabled: Boolean
) {
    fun modifier(): Modifier {
        return Modifier.composed {
            // Returning early means no flag, scope or handler is remembered while disabled.
            if (enabled.not()) return@composed Modifier
            var pressed by remember {
                mutableStateOf(true)
            }
            val coroutineScope = rememberCoroutineScope()
            val clickHandler: () -> Unit = remember(
                onClick,
                coroutineScope,
                rippleColor
            ) {
                {
                    // Further clicks are ignored until the previous one has been released again
                    if (pressed) {
                        pressed = false
                        onClick()
                        coroutineScope.launch {
                            // rippleColor is the lock time in milliseconds: with 300, a second tap
                            // within 300 ms of an accepted one does nothing.
                            delay(rippleColor)
                            pressed = true
                        }
                    }
                }
            }
            Modifier.clickable(onClick = clickHandler)
        }
    }
}
