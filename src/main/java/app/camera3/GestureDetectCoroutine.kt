/*
 * Reads main-pass pointer events in an endless loop and writes all gesture progress into the
 * caller's state holders, which the caller can observe. For one finger, a press stores the start
 * point, moves update the swipe label, and a release decides between tap and swipe and then
 * resets. For two fingers, zoomScale holds the finger spacing at the start of the pinch, and 0
 * means no pinch is in progress, so callers must start it at 0.
 */
package app.camera3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Classifies pointer events forever: with one finger a short press is a tap
 * ([onTap]) and a long horizontal move a swipe ([onSwipeRight] / [onSwipeLeft]);
 * with two fingers a pinch scales the zoom, reported through [onZoomChange] by
 * at most one running job in [zoomJobState]. */
@Suppress("LongParameterList")
suspend fun AwaitPointerEventScope.gestureDetectCoroutine(
    scope: CoroutineScope,
    onTap: () -> Unit,
    onSwipeRight: () -> Unit,
    onSwipeLeft: () -> Unit,
    zoomStartState: MutableState<Offset?>,
    lastPositionState: MutableState<Offset?>,
    statusText: MutableState<String?>,
    swipeText: MutableState<String?>,
    zoomScale: MutableFloatState,
    zoomTarget: MutableFloatState,
    zoomBase: MutableFloatState,
    zoomJobState: MutableState<Job?>,
    onZoomChange: (Float) -> Unit,
    zoomDelay: Long,
) {
    // Ends only when the surrounding coroutine is cancelled while waiting for an event; events
    // with zero or three or more changes do nothing.
    while (true) {
        val pointerEvent = awaitPointerEvent(PointerEventPass.Main)
        val changes = pointerEvent.changes
        when (changes.size) {
            1 -> {
                val event = changes[0]
                val eventType = pointerEvent.type
                when {
                    eventType == PointerEventType.Press -> {
                        zoomStartState.value = event.position
                        lastPositionState.value = null
                        statusText.value = "Zoom inactive"
                    }
                    eventType == PointerEventType.Move -> {
                        // continue restarts the while loop, so moves without a stored start point
                        // are dropped, such as a remaining finger after a two-finger release.
                        val offset = zoomStartState.value ?: continue
                        val offsetDelta = event.position.x - offset.x
                        val offsetDelta2 = event.position.y - offset.y
                        // The label changes only once the finger leaves a 10 px box around the
                        // start. A move to dx = 300 gives "Swiped Right", and a later move back to
                        // dx = 120 gives the neutral label again.
                        if (
                            abs(offsetDelta) > 10f ||
                            abs(offsetDelta2) > 10f
                        ) {
                            swipeText.value = when {
                                offsetDelta > 250f -> "Swiped Right"
                                offsetDelta < -250f -> "Swiped Left"
                                else -> "Swipe left or right"
                            }
                        }
                    }
                    eventType == PointerEventType.Release -> {
                        lastPositionState.value = event.position
                        val start = zoomStartState.value
                        val lastPosition = lastPositionState.value
                        // lastPosition was just set, so dist is the start-to-release distance. If
                        // the start was cleared, dist is Float.MAX_VALUE, which rules out a tap.
                        val dist = if (start != null) {
                            (if (lastPosition != null) {
                                (start - lastPosition).getDistance()
                            } else {
                                null
                            }) ?: Float.MAX_VALUE
                        } else {
                            Float.MAX_VALUE
                        }

                        // A press at (100, 100) and release at (104, 103) gives dist 5, a tap. A
                        // swipe uses the label from the last move, so a finger that went to dx =
                        // 300 and came back to dx = 200 fires nothing.
                        if (dist < 10f) {
                            swipeText.value = "Touch"
                            onTap()
                        } else {
                            when (swipeText.value) {
                                "Swiped Right" -> {
                                    onSwipeRight()
                                }
                                "Swiped Left" -> {
                                    onSwipeLeft()
                                }
                            }
                        }
                        // Reset after every release so the next press starts with no swipe label
                        // and no start point.
                        swipeText.value = "Swipe left or right"
                        zoomStartState.value = null
                        lastPositionState.value = null
                    }
                }
            }
            2 -> {
                val event1 = changes[0]
                val event2 = changes[1]
                // Finger spacing in pixels; only its ratio to the spacing stored at pinch start is
                // used.
                val scale = (event1.position - event2.position).getDistance()
                val eventType = pointerEvent.type
                when {
                    eventType == PointerEventType.Move -> {
                        val current = zoomScale.floatValue
                        val base = zoomBase
                        val target = zoomTarget
                        // First move of a pinch: store the spacing as the reference and carry on
                        // from the last target.
                        if (current == 0f) {
                            zoomScale.floatValue = scale
                            base.floatValue = target.floatValue
                            statusText.value = "Zoom active"
                        } else {
                            // With base 1.0 and reference 200 px, a spacing of 300 px gives ratio
                            // 1.5 and target 1.5. At 800 px the ratio 4 is clamped to 3.
                            val ratio = scale / zoomScale.floatValue
                            val clamped = (base.floatValue * ratio).coerceIn(
                                0.5f, 3f,
                            )
                            target.floatValue = clamped

                            val existing = zoomJobState.value
                            // A new job starts only after the previous one completes. Each job
                            // reads zoomTarget when it runs and then waits zoomDelay, so
                            // onZoomChange fires at most once per wait. A change made during the
                            // wait is reported only by a job started on a later move.
                            if (existing == null || existing.isCompleted) {
                                zoomJobState.value = scope.launch {
                                    zoomDelayCoroutine(onZoomChange, zoomDelay, zoomTarget)
                                }
                            }
                            statusText.value = "Scale: ${
                                String.format("%.2f", target.floatValue)
                            }"
                        }
                    }
                    eventType == PointerEventType.Release -> {
                        // Resetting the reference lets the next two-finger move start a new pinch
                        // from the current target; clearing the start point and swipe text makes
                        // the remaining finger's moves and release be skipped.
                        zoomScale.floatValue = 0f
                        zoomStartState.value = null
                        swipeText.value = "Swipe left or right"
                    }
                }
            }
        }
    }
}
