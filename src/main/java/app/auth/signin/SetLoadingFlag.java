/*
 * Writes the loading value into the sign-in state. invokeSuspend copies the current SignInState
 * from contentFlow with loading as the fourth value argument and mask 247, then passes the copy to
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

public final class SetLoadingFlag extends i_2 implements n_2 {
    public final EventStateHolder stateHolder;
    public final boolean loading;

    public SetLoadingFlag(EventStateHolder eventStateHolder, boolean z, e_2 continuation) {
        super(2, continuation);
        this.stateHolder = eventStateHolder;
        this.loading = z;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new SetLoadingFlag(this.stateHolder, this.loading, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetLoadingFlag setLoadingFlagVar = (SetLoadingFlag) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        setLoadingFlagVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        EventStateHolder eventStateHolder = this.stateHolder;
        // Uses the same mask 247 as ClearSignInStateKeepFlags; the two differ only in the fourth
        // value argument, which here is the loading value rather than false.
        boolean z = this.loading;
        // the last argument marks the fields that keep their current values
        SignInState signInState = SignInState.copy((SignInState) eventStateHolder.contentFlow.getValue(), false, null, null, z, null, null, false, false, 247);
        SdkInstance sdkInstance = EventStateHolder.sdkInstance;
        eventStateHolder.processEvent(signInState);
        return C_2.a;
    }
}
