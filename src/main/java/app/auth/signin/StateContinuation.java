package app.auth.signin;

import Xa.e_2;
import Za.c_2;
import app.event.model.UserProfile;

// Continuation state for EventStateHolder.signInWithCredential2.
public final class StateContinuation extends c_2 {
    public int labelBits;
    public EventStateHolder holder;
    public Object firstArgument;
    public Object secondArgument;
    public String text;
    public UserProfile userProfile;
    public Object resultBuffer;
    public final EventStateHolder owner;

    public StateContinuation(EventStateHolder loginViewModel, e_2 continuation) {
        super(continuation);
        this.owner = loginViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultBuffer = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit, so labelBits 2 becomes
        // Integer.MIN_VALUE | 2 and the low bits stay intact.
        this.labelBits |= Integer.MIN_VALUE;
        return EventStateHolder.signInWithCredential2(this.owner, null, null, null, this);
    }
}
