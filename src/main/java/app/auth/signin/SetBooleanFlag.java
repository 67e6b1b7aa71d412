/*
 * Writes one boolean into the sign-in state. invokeSuspend copies the current SignInState from
 * contentFlow, puts flag in the last boolean argument of copy with mask 127, and hands the result
 * to processEvent on the captured EventStateHolder. invoke makes a fresh instance through create
 * and runs it once.
 */
package app.auth.signin;

import Ta.C_2;
import Xa.e_2;
import Ya.a_2;
import Za.i_2;
import android.support.v4.media.session.b_2;
import gb.n_2;
import sdk.SdkInstance;

public final class SetBooleanFlag extends i_2 implements n_2 {
    public final EventStateHolder stateHolder;
    /**
     * Fixed at construction and carried into every instance that create makes.
     */
    public final boolean flag;

    public SetBooleanFlag(EventStateHolder eventStateHolder, boolean z, e_2 continuation) {
        super(2, continuation);
        this.stateHolder = eventStateHolder;
        this.flag = z;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new SetBooleanFlag(this.stateHolder, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetBooleanFlag setBooleanFlagVar = (SetBooleanFlag) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        setBooleanFlagVar.invokeSuspend(unit);
        return unit;
    }

    /**
     * Returns C_2.a once processEvent has returned.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        EventStateHolder eventStateHolder = this.stateHolder;
        boolean z = this.flag;
        // the last argument marks the fields that keep their current values
        SignInState signInState = SignInState.copy((SignInState) eventStateHolder.contentFlow.getValue(), false, null, null, false, null, null, false, z, 127);
        SdkInstance sdkInstance = EventStateHolder.sdkInstance;
        eventStateHolder.processEvent(signInState);
        return C_2.a;
    }
}
