/*
 * Continuation for a suspending Owner.emit call: on resume it stores the result, sets label's sign
 * bit and re-enters owner.emit with itself.
 */
package app.home;

import continuations.ContinuationImpl;

import drawer.Owner;

import coroutines.Continuation;

public final class ContinuationI extends ContinuationImpl {
    public final Owner owner;
    public Object result;
    public int label;

    public ContinuationI(Owner owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
