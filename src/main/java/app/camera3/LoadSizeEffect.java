package app.camera3;

import Ta.C_2;

import D.P_2;

import F.K_2;

import yc.D_2;

import z0.V_2;
import z0.a0_2;

/**
 * A one-shot coroutine that builds a D.P_2 carrying the current size under key K_2.c and publishes
 * it to resultState.
 */
public final class LoadSizeEffect extends Za.i_2 implements gb.n_2 {
    public final V_2 sizeState;
    public final V_2 resultState;

    public LoadSizeEffect(a0_2 sizeState, V_2 resultState, Xa.e_2 continuation) {
        super(2, continuation);
        this.sizeState = sizeState;
        this.resultState = resultState;
    }

    @Override
    public final Xa.e_2 create(Object value, Xa.e_2 continuation) {
        return new LoadSizeEffect((a0_2) this.sizeState, this.resultState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // This runs synchronously with no suspension point, so it always returns unit.
        LoadSizeEffect effect = (LoadSizeEffect) create((D_2) scope, (Xa.e_2) continuation);
        C_2 unit = C_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        Ya.a_2 coroutineSingletons = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(result);
        D.D_2 builder = new D.D_2(1);
        // The size is read when the coroutine runs, not when it is created, so the latest value is
        // used.
        int sizeValue = ((Number) this.sizeState.getValue()).intValue();
        F.c_2 key = K_2.c;
        builder.b.m(key, Integer.valueOf(sizeValue));
        P_2 built = builder.a();
        this.resultState.setValue(built);
        return C_2.a;
    }
}
