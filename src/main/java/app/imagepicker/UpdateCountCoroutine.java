package app.imagepicker;

import Ta.C_2;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import gb.n_2;

import yc.D_2;

import z0.P0_2;
import z0.V_2;

/**
 * Turns the flag on once the count is positive.
 */
public final class UpdateCountCoroutine extends i_2 implements n_2 {
    public final P0_2 count;
    public final V_2 queue;

    public UpdateCountCoroutine(final P0_2 count, final V_2 queue, final e_2 continuation) {
        super(2, continuation);
        this.count = count;
        this.queue = queue;
    }

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new UpdateCountCoroutine(this.count, this.queue, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((UpdateCountCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        // The flag is written only when it is false, so repeated runs avoid redundant sets. It is
        // never turned back off here.
        if (((Number) this.count.getValue()).intValue() > 0 && !(Boolean) this.queue.getValue()) {
            this.queue.setValue((Object)true);
        }
        return C_2.a;
    }
}
