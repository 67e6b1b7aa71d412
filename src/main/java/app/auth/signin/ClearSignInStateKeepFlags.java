/*
 * Resets sign-in state like ClearSignInState, but with mask 247 instead of 159, so a different set
 * of SignInState fields keeps its current values. The copy of the current contentFlow value goes
 * to processEvent on the captured EventStateHolder.
 */
package app.auth.signin;

import Ta.C_2;
import Xa.e_2;
import Ya.a_2;
import Za.i_2;
import android.support.v4.media.session.b_2;
import gb.n_2;
import sdk.SdkInstance;

public final class ClearSignInStateKeepFlags extends i_2 implements n_2 {
    public final EventStateHolder stateHolder;

    public ClearSignInStateKeepFlags(EventStateHolder eventStateHolder, e_2 continuation) {
        super(2, continuation);
        this.stateHolder = eventStateHolder;
    }

    /**
     * Each run gets a new instance bound to the same EventStateHolder; obj is ignored.
     */
    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new ClearSignInStateKeepFlags(this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearSignInStateKeepFlags clearSignInStateKeepFlagsVar = (ClearSignInStateKeepFlags) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        clearSignInStateKeepFlagsVar.invokeSuspend(unit);
        return unit;
    }

    /**
     * Returns C_2.a rather than the suspended marker, so the state change is done once
     * processEvent returns.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        EventStateHolder eventStateHolder = this.stateHolder;
        // the last argument marks the fields that keep their current values
        SignInState signInState = SignInState.copy((SignInState) eventStateHolder.contentFlow.getValue(), false, null, null, false, null, null, false, false, 247);
        SdkInstance sdkInstance = EventStateHolder.sdkInstance;
        eventStateHolder.processEvent(signInState);
        return C_2.a;
    }
}
