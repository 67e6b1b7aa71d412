package app.camera3;

import Ta.C_2;

import yc.D_2;

import z0.P0_2;

/**
 * A coroutine that sets the size from the source only when no size is set yet, so an existing size
 * is never overwritten.
 */
public final class ClampSizeEffect extends Za.i_2 implements gb.n_2 {
    public final FilterState state;
    public final P0_2 source;

    public ClampSizeEffect(FilterState state, P0_2 source, Xa.e_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.source = source;
    }

    @Override
    public final Xa.e_2 create(Object value, Xa.e_2 continuation) {
        return new ClampSizeEffect(this.state, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClampSizeEffect effect = (ClampSizeEffect) create((D_2) scope, (Xa.e_2) continuation);
        C_2 unit = C_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ya.a_2 coroutineSingletons = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(result);
        C_2 unit = C_2.a;
        // A null source value leaves the size unset, so the size can be set on a later run.
        if (this.state.getSize() == null && ((Float) this.source.getValue()) != null) {
            Float f = (Float) this.source.getValue();
            this.state.sizeState.setValue(f);
        }
        return unit;
    }
}
