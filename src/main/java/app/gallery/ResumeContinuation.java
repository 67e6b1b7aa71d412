/*
 * A continuation that saves the resumed result, keeps its owner, and returns whatever owner.k
 * gives when called with null and this instance.
 */
package app.gallery;

import drawer.Owner;

public final class ResumeContinuation extends Za.c_2 {
    public Object result;
    public int label;
    public final Owner owner;

    public ResumeContinuation(Owner owner, Xa.e_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the resume bit before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return owner.k(null, this);
    }
}
