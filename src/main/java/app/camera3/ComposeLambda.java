/*
 * Restart lambda for CameraPreviewOverlay. It keeps every argument of that composable call and
 * runs the call again with the composer it is given. Two packed flag words go with it: the first
 * gets its lowest bit set before z0.d_2.b0, and the second goes through b0 unchanged. The changed
 * argument is read but not used.
 */
package app.camera3;

import Ta.C_2;

import java.util.List;

import w2.P_2;

import z0.V_2;
import z0.a0_2;

import app.camera4.SlotNavigator;

public final class ComposeLambda implements gb.n_2 {
    public final M0.o_2 layout;
    public final int width;
    public final int height;
    public final V_2 modifier;
    public final V_2 shape;
    public final P_2 style;
    public final List items;
    public final FilterState state;
    public final gb.a_2 onSelect;
    public final gb.a_2 onDismiss;
    public final gb.a_2 onConfirm;
    public final gb.p_2 scrollInfo;
    public final int flagsA;
    public final int flagsB;

    /**
     * The shape and scrollInfo parameters arrive as a0_2 and H0.d_2 but are stored in the wider
     * V_2 and gb.p_2 fields. The call below casts them back, so they must keep those concrete
     * types.
     */
    public ComposeLambda(M0.o_2 layout, int width, int height, V_2 modifier, a0_2 shape, P_2 style, List items, FilterState state, gb.a_2 onSelect, gb.a_2 onDismiss, gb.a_2 onConfirm, H0.d_2 scrollInfo, int flagsA, int flagsB) {
        this.layout = layout;
        this.width = width;
        this.height = height;
        this.modifier = modifier;
        this.shape = shape;
        this.style = style;
        this.items = items;
        this.state = state;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.scrollInfo = scrollInfo;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        z0.p_2 composer = (z0.p_2) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlagsA = z0.d_2.b0(this.flagsA | 1);
        int updatedFlagsB = z0.d_2.b0(this.flagsB);
        // Flag words must follow the argument order: updatedFlagsA, then updatedFlagsB, after the
        // composer.
        SlotNavigator.CameraPreviewOverlay(this.layout, this.width, this.height, this.modifier, (a0_2) this.shape, this.style, this.items, this.state, this.onSelect, this.onDismiss, this.onConfirm, (H0.d_2) this.scrollInfo, composer, updatedFlagsA, updatedFlagsB);
        return C_2.a;
    }
}
