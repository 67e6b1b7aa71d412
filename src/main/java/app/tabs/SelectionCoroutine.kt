/*
 * Finds the selected value's position in items and starts the offset, size and last-item
 * animations as three concurrent child jobs of the scope.
 */
package app.tabs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectionCoroutine(
    private val owner: AnimatedTabState,
    private val items: List<Int>,
    private val value: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A value missing from items gives -1.
        val index = items.indexOf(value)

        // Pass necessary states to helper functions
        scope.launch { AnimateOffsetCoroutine(owner, index).invoke(this) }
        scope.launch { AnimateSizeCoroutine(owner, index).invoke(this) }
        scope.launch { AnimateLastItemCoroutine(owner, index).invoke(this) }
    }
}
