/*
 * For every gesture in the pointer input scope, runs a fresh stylus scroll-target search bound to
 * the same host.
 */
package app.scroll

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class ScrollCollector(private val owner: ScrollHost) {
    suspend operator fun invoke(event: PointerInputScope) {
        event.awaitEachGesture {
            ScrollTargetSearch(owner = owner).invoke(this)
        }
    }
}
