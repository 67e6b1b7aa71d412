package coroutine.context

import kotlin.coroutines.CoroutineContext

// Derived keys share the topmost base key of the key they were built from.
class KeyedElementKey(
    baseKey: CoroutineContext.Key<*>,
    @JvmField val safeCast: (CoroutineContext.Element) -> CoroutineContext.Element?
) : CoroutineContext.Key<CoroutineContext.Element> {
    /**
     * A derived key's topKey is never itself derived, so any chain of derived keys resolves in one
     * step.
     */
    @JvmField
    val topKey: CoroutineContext.Key<*> =
        if (baseKey is KeyedElementKey) baseKey.topKey else baseKey
}
