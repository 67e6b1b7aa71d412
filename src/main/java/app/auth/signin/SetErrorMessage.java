/*
 * Places a message in the sign-in state. invokeSuspend copies the current SignInState read from
 * contentFlow, passes message as the fifth value argument with mask 239, and hands the copy to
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

public final class SetErrorMessage extends i_2 implements n_2 {
    public final EventStateHolder stateHolder;
    /**
     * Passed to copy as given, so a null message goes in as null.
     */
    public final String message;

    public SetErrorMessage(EventStateHolder eventStateHolder, String str, e_2 continuation) {
        super(2, continuation);
        this.stateHolder = eventStateHolder;
        this.message = str;
    }

    /**
     * Carries both stateHolder and message into the new instance; obj is ignored.
     */
    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new SetErrorMessage(this.stateHolder, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetErrorMessage setErrorMessageVar = (SetErrorMessage) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        setErrorMessageVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        EventStateHolder eventStateHolder = this.stateHolder;
        String str = this.message;
        // the last argument marks the fields that keep their current values
        SignInState signInState = SignInState.copy((SignInState) eventStateHolder.contentFlow.getValue(), false, null, null, false, str, null, false, false, 239);
        SdkInstance sdkInstance = EventStateHolder.sdkInstance;
        eventStateHolder.processEvent(signInState);
        return C_2.a;
    }
}
