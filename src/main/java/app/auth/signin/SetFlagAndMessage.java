/*
 * Updates two sign-in state values at once. flag goes into the first and message into the second
 * value argument of SignInState.copy, with mask 252, starting from the current contentFlow value.
 * The copy then goes to processEvent on the captured EventStateHolder, so both values arrive in a
 * single call rather than in two steps.
 */
package app.auth.signin;

import Ta.C_2;
import Xa.e_2;
import Ya.a_2;
import Za.i_2;
import android.support.v4.media.session.b_2;
import gb.n_2;
import sdk.SdkInstance;

public final class SetFlagAndMessage extends i_2 implements n_2 {
    public final EventStateHolder stateHolder;
    public final boolean flag;
    /**
     * May be null; it is passed to copy unchanged.
     */
    public final String message;

    public SetFlagAndMessage(EventStateHolder eventStateHolder, boolean z, String str, e_2 continuation) {
        super(2, continuation);
        this.stateHolder = eventStateHolder;
        this.flag = z;
        this.message = str;
    }

    /**
     * Both flag and message carry over to the new instance; obj is ignored.
     */
    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        boolean z = this.flag;
        String str = this.message;
        return new SetFlagAndMessage(this.stateHolder, z, str, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetFlagAndMessage setFlagAndMessageVar = (SetFlagAndMessage) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        setFlagAndMessageVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        EventStateHolder eventStateHolder = this.stateHolder;
        boolean z = this.flag;
        String str = this.message;
        // the last argument marks the fields that keep their current values
        SignInState signInState2 = SignInState.copy((SignInState) eventStateHolder.contentFlow.getValue(), z, str, null, false, null, null, false, false, 252);
        SdkInstance sdkInstance = EventStateHolder.sdkInstance;
        eventStateHolder.processEvent(signInState2);
        return C_2.a;
    }
}
