package app.auth.signin;

import Ta.C_2;
import W3.F_2;
import Xa.e_2;
import Ya.a_2;
import Za.i_2;
import android.support.v4.media.session.b_2;
import gb.n_2;

/**
 * Coroutine body that navigates to the download screen once when started; it holds only the
 * navigator, so every run does the same thing.
 */
public final class LogDownloadScreen extends i_2 implements n_2 {
    public final F_2 navigator;

    public LogDownloadScreen(F_2 navigator, e_2 continuation) {
        super(2, continuation);
        this.navigator = navigator;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new LogDownloadScreen(this.navigator, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LogDownloadScreen downloadScreenVar = (LogDownloadScreen) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        downloadScreenVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        F_2 navigator = this.navigator;
        // Passing null leaves the navigation options to the navigator's defaults.
        navigator.l("download_screen", null);
        return C_2.a;
    }
}
