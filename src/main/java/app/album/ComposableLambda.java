/*
 * Two-argument function that takes a z0.p_2 composer and an Integer, then forwards its captured
 * flag, callback and adjusted flags to android.support.v4.media.session.b_2.I.
 */
package app.album;

public final class ComposableLambda implements gb.n_2 {

    public final boolean flag;

    public final gb.k callback;

    public final int flags;

    public ComposableLambda(boolean flag, gb.k callback, int flags) {

        this.flag = flag;

        this.callback = callback;

        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        z0.p_2 composer = (z0.p_2) composerArg;

        ((Integer) changedArg).getClass();

        // Sets the low bit of the captured flags before z0.d_2.b0; the incoming Integer is only
        // cast, never used.
        int $changed = z0.d_2.b0(flags | 1);

        android.support.v4.media.session.b_2.I(flag, callback, composer, $changed);

        return Ta.C_2.a;
    }
}
