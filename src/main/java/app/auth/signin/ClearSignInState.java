/*
 * Resets part of the sign-in state held by an EventStateHolder. invokeSuspend copies the current
 * SignInState with mask 159 and hands the copy to processEvent. invoke builds a fresh instance
 * through create and runs it once.
 */
package app.auth.signin;

import Ta.C_2;
import Xa.e_2;
import Ya.a_2;
import Za.i_2;
import android.support.v4.media.session.b_2;
import gb.n_2;
import sdk.SdkInstance;

public final class ClearSignInState extends i_2 implements n_2 {
    public final EventStateHolder stateHolder;

    public ClearSignInState(EventStateHolder eventStateHolder, e_2 continuation) {
        super(2, continuation);
        this.stateHolder = eventStateHolder;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new ClearSignInState(this.stateHolder, continuation);
    }

    /**
     * Ignores what invokeSuspend returns and always returns C_2.a; create does not use obj either.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearSignInState clearSignInStateVar = (ClearSignInState) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        clearSignInStateVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        // The copy starts from a single read of contentFlow.getValue(), cast to SignInState, so a
        // value of any other type fails with ClassCastException.
        EventStateHolder eventStateHolder = this.stateHolder;
        // the last argument marks the fields that keep their current values
        SignInState signInState = SignInState.copy((SignInState) eventStateHolder.contentFlow.getValue(), false, null, null, false, null, null, false, false, 159);
        SdkInstance sdkInstance = EventStateHolder.sdkInstance;
        eventStateHolder.processEvent(signInState);
        return C_2.a;
    }
}
