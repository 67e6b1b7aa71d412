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
 * Sets the delegate flag to false when the sheet state's d() returns false. Otherwise the flag is
 * left alone.
 */
public final class UnsetFlagWhenOfflineCoroutine extends i_2 implements n_2 {
    public final e2_2 sheetState;
    public final V_2 delegate;

    public UnsetFlagWhenOfflineCoroutine(final e2_2 sheetState, final V_2 delegate, final e_2 continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.delegate = delegate;
    }

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new UnsetFlagWhenOfflineCoroutine(this.sheetState, this.delegate, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((UnsetFlagWhenOfflineCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        // This is checked only once, at launch. A later change in the sheet state needs a new
        // launch.
        if (!this.sheetState.d()) {
            this.delegate.setValue((Object)false);
        }
        return C_2.a;
    }
}
