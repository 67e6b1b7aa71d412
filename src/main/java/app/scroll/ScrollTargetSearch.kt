/*
 * Handles one gesture: it waits for an unconsumed stylus or eraser down on the initial pass. It
 * then watches that pointer until it moves beyond touch slop or the long-press timeout passes. If
 * the host accepts through onSlopExceeded, it consumes all further changes of that pointer until
 * release.
 */
package app.scroll

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType

class ScrollTargetSearch(private val owner: ScrollHost) {

    suspend operator fun invoke(event: AwaitPointerEventScope) {
        val focusedRect = event.awaitFirstDown(
            requireUnconsumed = true,
            pass = PointerEventPass.Initial
        )
        // Only stylus and eraser pointers are handled.
        if (
            focusedRect.type != PointerType.Stylus &&
            focusedRect.type != PointerType.Eraser
        ) {
            return
        }
        val searchBounds = focusedRect.position
        val size = event.size
        // True when the down lies inside the node's bounds. The right and bottom edges are
        // exclusive, so with width 100, x equal to 100 is outside.
        val computedIntOffset = searchBounds.x >= 0f &&
                searchBounds.x < size.width &&
                searchBounds.y >= 0f &&
                searchBounds.y < size.height

        // A down outside the bounds, on a host that doesn't ignore bounds, is watched on the Main
        // pass so children see events first. Otherwise the Initial pass lets this handler see them
        // before children.
        val scrollInitiator =
            if (!owner.ignoreBounds && !computedIntOffset) {
                PointerEventPass.Main
            } else {
                PointerEventPass.Initial
            }

        // Wait until the pointer moves past the touch slop before the long press timeout.
        var bringIntoViewRequest: PointerInputChange?
        while (true) {
            val change = event.awaitPointerEvent(scrollInitiator).changes.firstOrNull {
                !it.isConsumed && it.id == focusedRect.id && it.pressed
            }
            // Gives up when the pointer is lifted, consumed elsewhere, or held for at least the
            // long-press timeout. For example, with a 500 ms timeout and a down at 1000, a change
            // at 1500 ends the search.
            if (
                change == null ||
                change.uptimeMillis - focusedRect.uptimeMillis >= event.viewConfiguration.longPressTimeoutMillis
            ) {
                bringIntoViewRequest = null
                break
            }
            // The distance is Euclidean, so with a slop of 8, moving 6 right and 6 down (about
            // 8.49) exceeds it.
            if ((change.position - focusedRect.position).getDistance() > event.viewConfiguration.touchSlop) {
                bringIntoViewRequest = change
                break
            }
        }

        // onSlopExceeded is called only after the slop is crossed, and its result decides whether
        // this handler claims the gesture.
        if (bringIntoViewRequest != null && owner.onSlopExceeded()) {
            bringIntoViewRequest.consume()
            // Consume the remaining changes of this pointer until it is released.
            while (true) {
                // The Initial pass lets these changes be consumed before any child sees them.
                val change = event.awaitPointerEvent(PointerEventPass.Initial).changes.firstOrNull {
                    !it.isConsumed && it.id == focusedRect.id && it.pressed
                } ?: return
                change.consume()
            }
        }
    }
}
