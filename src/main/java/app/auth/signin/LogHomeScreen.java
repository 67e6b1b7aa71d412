/*
 * Calls navigator.l with the string "home_screen" and null each time it runs, then returns C_2.a.
 * invoke makes a fresh instance through create and runs it once.
 */
package app.auth.signin;

import Ta.C_2;
import W3.F_2;
import Xa.e_2;
import Ya.a_2;
import Za.i_2;
import android.support.v4.media.session.b_2;
import gb.n_2;

public final class LogHomeScreen extends i_2 implements n_2 {
    public final F_2 navigator;

    public LogHomeScreen(F_2 navigator, e_2 continuation) {
        super(2, continuation);
        this.navigator = navigator;
    }

    /**
     * obj is ignored; only the captured navigator carries over to the new instance.
     */
    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new LogHomeScreen(this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogHomeScreen homeScreenVar = (LogHomeScreen) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        homeScreenVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        this.navigator.l("home_screen", null);
        return C_2.a;
    }
}
