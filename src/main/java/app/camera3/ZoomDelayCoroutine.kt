package app.camera3

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

/** Reports the current zoom value to [onValue], then waits [delayMillis]. */
suspend fun zoomDelayCoroutine(
    onValue: (Float) -> Unit,
    delayMillis: Long,
    zoomState: MutableFloatState,
) {
    // The value is read once before the delay, so changes made while waiting are only reported by
    // the next launched job.
    val zoom = zoomState.floatValue
    onValue.invoke(zoom)
    delay(delayMillis)
}
