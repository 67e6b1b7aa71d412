/*
 * Base for dispatchers stored in a coroutine context under the ContinuationInterceptor key. Its
 * get and minusKey also answer KeyedElementKey keys whose top key matches, so a lookup with Key or
 * a derived key finds this dispatcher only when that key's safeCast accepts it. Subclasses supply
 * dispatch, and limitedParallelism wraps this dispatcher in a LimitedDispatcher.
 */
package coroutine.context

import dispatchers.LimitedDispatcher
import dispatchers.checkParallelism
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class CoroutineDispatcherBase : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    @Suppress("UNCHECKED_CAST")
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
        if (key is KeyedElementKey) {
            // this.key is ContinuationInterceptor, so Key matches through its topKey and its cast
            // returns this dispatcher.
            if (this.key === key || key.topKey === this.key)
                key.safeCast(this) as? E
            else null
        } else {
            if (ContinuationInterceptor === key) this as E else null
        }

    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
        if (key is KeyedElementKey) {
            // The element is removed only if the cast accepts it; otherwise the context is
            // returned unchanged.
            if ((this.key === key || key.topKey === this.key) && key.safeCast(this) != null)
                EmptyCoroutineContext
            else
                this
        } else {
            if (ContinuationInterceptor === key) EmptyCoroutineContext else this
        }

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    open fun dispatchSafely(context: CoroutineContext, block: Runnable) {
        dispatch(context, block)
    }

    override fun toString(): String = "${this::class.java.simpleName}@$hexAddress"

    /**
     * Every dispatcher except Unconfined asks for a dispatch.
     */
    open fun isDispatchNeeded(): Boolean = !(this is Unconfined)

    open fun limitedParallelism(parallelism: Int): CoroutineDispatcherBase {
        checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    companion object {
        @JvmField
        val Key = KeyedElementKey(ContinuationInterceptor, ContinuationKeyCast.instance)
    }
}
