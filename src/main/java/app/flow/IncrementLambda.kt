package app.flow

import kotlin.coroutines.CoroutineContext

// Returns the count increased by one, ignoring the element
object IncrementLambda : Function2<Int, CoroutineContext.Element, Int> {
    /**
     * Used as a fold step that counts the elements of a coroutine context.
     */
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        return count + 1
    }
}
