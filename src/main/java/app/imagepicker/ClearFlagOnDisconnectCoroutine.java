package app.imagepicker;

import Ta.C_2;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import gb.n_2;

import w0.e2_2;

import yc.D_2;

import z0.V_2;

/**
 * Clears the flag when the sheet state's d() returns false, and leaves it unchanged otherwise.
 */
public final class ClearFlagOnDisconnectCoroutine extends i_2 implements n_2 {
    public final V_2 flag;
    public final e2_2 sheetState;

    public ClearFlagOnDisconnectCoroutine(final e2_2 sheetState, final V_2 flag, final e_2 continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.flag = flag;
    }

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new ClearFlagOnDisconnectCoroutine(this.sheetState, this.flag, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ClearFlagOnDisconnectCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        // The check happens once, when the coroutine runs. The flag is never set to true here.
        if (!this.sheetState.d()) {
            this.flag.setValue((Object)false);
        }
        return C_2.a;
    }
}
