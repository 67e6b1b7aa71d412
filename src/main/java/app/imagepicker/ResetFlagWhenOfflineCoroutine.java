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
 * Clears the delegate flag when the queue's d() returns false. If it returns true, nothing is
 * written.
 */
public final class ResetFlagWhenOfflineCoroutine extends i_2 implements n_2 {
    public final V_2 delegate;
    public final e2_2 queue;

    public ResetFlagWhenOfflineCoroutine(final e2_2 queue, final V_2 delegate, final e_2 continuation) {
        super(2, continuation);
        this.queue = queue;
        this.delegate = delegate;
    }

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new ResetFlagWhenOfflineCoroutine(this.queue, this.delegate, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ResetFlagWhenOfflineCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        // This writes only false and never sets the flag to true, so running it again has no
        // further effect.
        if (!this.queue.d()) {
            this.delegate.setValue((Object)false);
        }
        return C_2.a;
    }
}
