package coroutine.context

import kotlin.coroutines.CoroutineContext

// Fold step over context elements: kind 1 passes the accumulated flag through, other kinds add the element.
class ContextFoldFunction(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(acc: Any?, element: Any?): Any? =
        when (kind) {
            // Kind 0 and any unknown kind both merge the element into the accumulated context.
            0 -> (acc as CoroutineContext).plus(element as CoroutineContext.Element)
            1 -> {
                // The casts only check the types; the Boolean flag is returned unchanged.
                val result = acc as Boolean
                element as CoroutineContext.Element
                result
            }
            else -> (acc as CoroutineContext).plus(element as CoroutineContext.Element)
        }

    companion object {
        @JvmField
        val contextFold = ContextFoldFunction(0)

        @JvmField
        val anyElementPredicate = ContextFoldFunction(1)
    }
}
