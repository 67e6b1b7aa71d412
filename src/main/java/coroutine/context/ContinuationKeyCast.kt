/*
 * Key cast for the dispatcher key: returns the element as a CoroutineDispatcherBase, or null for
 * any other element type.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext

class ContinuationKeyCast : (CoroutineContext.Element) -> CoroutineDispatcherBase? {
    override fun invoke(element: CoroutineContext.Element): CoroutineDispatcherBase? =
        element as? CoroutineDispatcherBase

    companion object {
        @JvmField
        val instance = ContinuationKeyCast()
    }
}
