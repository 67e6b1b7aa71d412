/*
 * A ContinuationImpl built from a continuation and a coroutine context, whose body returns the
 * resumed value unchanged as its result.
 */
package coroutine.wrapper;

import coroutine.core.Continuation2;
import coroutine.core.CoroutineContext;
import coroutine.impl.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {
    public SuspendWrapper(Continuation2 continuation2, CoroutineContext coroutineContext) {
        super(continuation2, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.l0(obj);
        return obj;
    }
}
