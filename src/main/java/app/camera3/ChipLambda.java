/*
 * Restart lambda for a composable. It keeps the arguments of a ZoomSwipeArea call and runs that
 * call again with the composer it is given.
 */
package app.camera3;

import Ta.C_2;

import app.camera4.SlotNavigator;

public final class ChipLambda implements gb.n_2 {
    public final int count;
    public final long seed;
    public final gb.k transform;
    public final gb.a_2 onClick;
    public final gb.a_2 onLongClick;
    public final gb.a_2 onDrag;
    public final int flags;

    public ChipLambda(int count, long seed, gb.k transform, gb.a_2 onClick, gb.a_2 onLongClick, gb.a_2 onDrag, int flags) {
        this.count = count;
        this.seed = seed;
        this.transform = transform;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDrag = onDrag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        z0.p_2 composer = (z0.p_2) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is read but ignored. The captured flags, with the lowest bit
        // set and passed through z0.d_2.b0, are what go to the call.
        int updatedFlags = z0.d_2.b0(this.flags | 1);
        SlotNavigator.ZoomSwipeArea(this.count, this.seed, this.transform, this.onClick, this.onLongClick, this.onDrag, composer, updatedFlags);
        return C_2.a;
    }
}
