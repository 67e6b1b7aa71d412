/*
 * Writes one string into the sign-in state. invokeSuspend copies the current SignInState from
 * contentFlow with value as the third argument of copy and mask 251, then gives the copy to
 * processEvent on the captured EventStateHolder. invoke makes a fresh instance through create and
 * runs it once.
 */
package app.auth.signin;

import Ta.C_2;
import Xa.e_2;
import Ya.a_2;
import Za.i_2;
import android.support.v4.media.session.b_2;
import gb.n_2;
import sdk.SdkInstance;

public final class SetStringField extends i_2 implements n_2 {
    public final EventStateHolder stateHolder;
    /**
     * Passed to copy as is, null included, and carried into each instance that create makes.
     */
    public final String value;

    public SetStringField(EventStateHolder eventStateHolder, String str, e_2 continuation) {
        super(2, continuation);
        this.stateHolder = eventStateHolder;
        this.value = str;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new SetStringField(this.stateHolder, this.value, continuation);
    }

    /**
     * Always returns C_2.a.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetStringField setStringFieldVar = (SetStringField) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        setStringFieldVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        EventStateHolder eventStateHolder = this.stateHolder;
        // the last argument marks the fields that keep their current values
        SignInState signInState2 = SignInState.copy((SignInState) eventStateHolder.contentFlow.getValue(), false, null, this.value, false, null, null, false, false, 251);
        SdkInstance sdkInstance = EventStateHolder.sdkInstance;
        eventStateHolder.processEvent(signInState2);
        return C_2.a;
    }
}
