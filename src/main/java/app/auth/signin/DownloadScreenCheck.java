package app.auth.signin;

import Ta.C_2;
import W3.F_2;
import Xa.e_2;
import Ya.a_2;
import Za.i_2;
import android.support.v4.media.session.b_2;
import gb.n_2;
import z0.V_2;

/**
 * Coroutine body that navigates to the download screen only while the shared boolean state is
 * true, then reports the move to the state holder.
 */
public final class DownloadScreenCheck extends i_2 implements n_2 {
    public final F_2 navigator;
    public final EventStateHolder stateHolder;
    public final V_2 shouldNavigate;

    public DownloadScreenCheck(F_2 navigator, EventStateHolder eventStateHolder, V_2 mutableState, e_2 continuation) {
        super(2, continuation);
        this.navigator = navigator;
        this.stateHolder = eventStateHolder;
        this.shouldNavigate = mutableState;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        EventStateHolder eventStateHolder = this.stateHolder;
        V_2 mutableState = this.shouldNavigate;
        return new DownloadScreenCheck(this.navigator, eventStateHolder, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DownloadScreenCheck downloadScreenCheckVar = (DownloadScreenCheck) create(obj, (e_2) obj2);
        C_2 unit = C_2.a;
        downloadScreenCheckVar.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b_2.l0(obj);
        // The state value is unboxed here, so a null stored in it would throw instead of skipping
        // navigation.
        if ((Boolean) this.shouldNavigate.getValue()) {
            this.navigator.l("download_screen", null);
            // The event is sent after navigating so the holder can reset the flag and stop a
            // repeat navigation on the next run.
            NavigatedToDownload event = NavigatedToDownload.INSTANCE;
            this.stateHolder.handleAction2(event);
        }
        return C_2.a;
    }
}
