package app.camera3;

import Ta.C_2;

import yc.D_2;

import z0.P0_2;

/**
 * A coroutine that copies the current source value into photoState and records the range as the
 * selected state.
 */
public final class CopyStateEffect extends Za.i_2 implements gb.n_2 {
    public final FilterState state;
    public final D.k range;
    public final P0_2 source;

    public CopyStateEffect(FilterState state, D.k range, P0_2 source, Xa.e_2 continuation) {
        super(2, continuation);
        this.state = state;
        this.range = range;
        this.source = source;
    }

    @Override
    public final Xa.e_2 create(Object value, Xa.e_2 continuation) {
        return new CopyStateEffect(this.state, this.range, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CopyStateEffect effect = (CopyStateEffect) create((D_2) scope, (Xa.e_2) continuation);
        C_2 unit = C_2.a;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // No suspension occurs, so the body completes in one call.
        Ya.a_2 coroutineSingletons = Ya.a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(result);
        FilterState filterState = this.state;
        // The source is read at run time, so the value copied is the latest one, not the value
        // seen at creation.
        filterState.photoState.setValue((lb.d_2) this.source.getValue());
        filterState.selectedState.setValue(this.range);
        return C_2.a;
    }
}
