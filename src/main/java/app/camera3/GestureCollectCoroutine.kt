/*
 * Opens the restricted AwaitPointerEventScope on a PointerInputScope and runs
 * gestureDetectCoroutine in it. All gesture state holders, callbacks and the zoom delay pass
 * through unchanged. Only the order changes: the coroutine scope moves ahead of the tap and swipe
 * callbacks.
 */
package app.camera3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Runs [gestureDetectCoroutine] inside the pointer input's event scope. */
@Suppress("LongParameterList")
suspend fun gestureCollectCoroutine(
    gestureEvents: PointerInputScope,
    onTap: () -> Unit,
    onSwipeRight: () -> Unit,
    onSwipeLeft: () -> Unit,
    scope: CoroutineScope,
    zoomStartState: MutableState<Offset?>,
    lastPositionState: MutableState<Offset?>,
    statusState: MutableState<String?>,
    swipeTextState: MutableState<String?>,
    zoomScale: MutableFloatState,
    zoomTarget: MutableFloatState,
    zoomBase: MutableFloatState,
    zoomJobState: MutableState<Job?>,
    onZoomChange: (Float) -> Unit,
    zoomDelay: Long,
) {
    // The inner loop never returns, so this call only ends when the coroutine running it is
    // cancelled.
    gestureEvents.awaitPointerEventScope {
        gestureDetectCoroutine(
            scope,
            onTap,
            onSwipeRight,
            onSwipeLeft,
            zoomStartState,
            lastPositionState,
            statusState,
            swipeTextState,
            zoomScale,
            zoomTarget,
            zoomBase,
            zoomJobState,
            onZoomChange,
            zoomDelay,
        )
    }
}
