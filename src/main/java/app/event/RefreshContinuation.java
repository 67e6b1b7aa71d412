/*
 * Continuation frame that, when resumed, keeps the result and sets the sign bit of label to mark
 * the resumption. It then calls Owner.fetch again with itself.
 */
package app.event;

import drawer.Owner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final Owner this$0;

    public RefreshContinuation(Owner owner, Continuation completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(null, this);
    }
}
