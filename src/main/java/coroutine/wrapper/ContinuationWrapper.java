/*
 * A RestrictedContinuation around the given continuation whose body returns the resumed value as
 * its result.
 */
package coroutine.wrapper;

import coroutine.core.Continuation2;
import coroutine.impl.RestrictedContinuation;

public final class ContinuationWrapper extends RestrictedContinuation {
    public ContinuationWrapper(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.l0(obj);
        return obj;
    }
}
