/*
 * Restart lambda that runs SlotNavigator.ZoomStateObserver again with the kept state, range and
 * fraction, using the composer it is given.
 */
package app.camera3;

import Ta.C_2;

import app.camera4.SlotNavigator;

public final class SliderLambda implements gb.n_2 {
    public final FilterState state;
    public final D.k range;
    public final float fraction;
    public final int flags;

    public SliderLambda(FilterState state, D.k range, float fraction, int flags) {
        this.state = state;
        this.range = range;
        this.fraction = fraction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        z0.p_2 composer = (z0.p_2) composerArg;
        ((Number) changedArg).intValue();
        // The flags get their lowest bit set and pass through z0.d_2.b0. The changed argument is
        // ignored.
        int updatedFlags = z0.d_2.b0(this.flags | 1);
        float fraction = this.fraction;
        SlotNavigator.ZoomStateObserver(this.state, this.range, fraction, composer, updatedFlags);
        return C_2.a;
    }
}
