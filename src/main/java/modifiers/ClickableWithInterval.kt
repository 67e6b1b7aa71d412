package modifiers

import android.os.SystemClock
import androidx.compose.foundation.clickable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click that ignores taps coming within [intervalMillis] of the last one taken (missing from the
 * tree; written from its callers, which pass onClick only).
 */
fun Modifier.clickableWithInterval(intervalMillis: Long = 500L, onClick: () -> Unit): Modifier = composed {
    // Starting at 0 lets the first tap through once uptime exceeds intervalMillis.
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable {
        // Uptime is monotonic, so a wall-clock change can neither block taps nor let a burst
        // through.
        val now = SystemClock.uptimeMillis()
        if (now - lastClick.longValue >= intervalMillis) {
            lastClick.longValue = now
            onClick()
        }
    }
}
