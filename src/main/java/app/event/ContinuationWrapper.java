/*
 * Continuation for the suspending Owner.load. It keeps the resume result and the label, and on
 * resume it re-enters load with itself.
 */
package app.event;

import drawer.Owner;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final Owner this$0;
    public Object result;
    public int label;

    public ContinuationWrapper(Owner owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin convention that lets the re-entered
        // load tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
