/*
 * Two-argument function that forwards a composer and its captured values to Encoder.BottomSheet,
 * in constructor order, with the composer and adjusted flags last. The Integer argument is cast
 * but unused, so a null or non-Integer argument throws before BottomSheet runs.
 */
package app.album;

import app.codec2.Encoder;

public final class ComposableSetup implements gb.n_2 {

    public final w0.e2_2 controller;

    public final int value;

    public final AlbumViewModel viewModel;

    public final gb.k callback;

    public final gb.a_2 action;

    public final int flags;

    public ComposableSetup(w0.e2_2 controller, int value, AlbumViewModel viewModel, gb.k callback, gb.a_2 action, int flags) {

        this.controller = controller;

        this.value = value;

        this.viewModel = viewModel;

        this.callback = callback;

        this.action = action;

        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        z0.p_2 composer = (z0.p_2) composerArg;

        ((Integer) changedArg).getClass();

        // flags | 1 sets the low bit before conversion by z0.d_2.b0.
        int $changed = z0.d_2.b0(flags | 1);

        Encoder.BottomSheet(
                controller,
                value,
                viewModel,
                callback,
                action,
                composer,
                $changed);

        return Ta.C_2.a;
    }
}
