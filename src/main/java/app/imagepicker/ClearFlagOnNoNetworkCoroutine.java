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
 * Writes false to the queue flag when the sheet state's d() returns false. Otherwise nothing is
 * written.
 */
public final class ClearFlagOnNoNetworkCoroutine extends i_2 implements n_2 {
    public final V_2 queue;
    public final e2_2 sheetState;

    public ClearFlagOnNoNetworkCoroutine(final e2_2 sheetState, final V_2 queue, final e_2 continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.queue = queue;
    }

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new ClearFlagOnNoNetworkCoroutine(this.sheetState, this.queue, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ClearFlagOnNoNetworkCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        // This runs once at launch and never sets the flag to true.
        if (!this.sheetState.d()) {
            this.queue.setValue((Object)false);
        }
        return C_2.a;
    }
}
