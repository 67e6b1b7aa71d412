/*
 * Two-argument function that renders one of two bodies chosen by kind: kind 0 treats arg as an
 * M0.o_2 modifier for StringResources.InstantBackgroundView, and every other kind treats arg as a
 * String for SharedComposeHelpers.SubtitleText. Both pass the captured int value and the flags
 * with the low bit set through z0.d_2.b0.
 */
package app.album;

import app.ui.SharedComposeHelpers;
import common.StringResources;

public final class RetryActionLambda implements gb.n_2 {

    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public final Object arg;

    public final int value;

    public final int flags;

    public RetryActionLambda(Object arg, int value, int flags, int kind) {

        this.kind = kind;

        this.arg = arg;

        this.value = value;

        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        z0.p_2 composer = (z0.p_2) composerArg;

        Integer changed = (Integer) changedArg;

        switch (kind) {

            case 0 -> {

                changed.intValue();

                int $changed = z0.d_2.b0(flags | 1);

                M0.o_2 modifier = (M0.o_2) arg;

                // This call takes $changed before the modifier and composer, unlike the argument
                // order SubtitleText uses.
                StringResources.InstantBackgroundView(value, $changed, modifier, composer);

                return Ta.C_2.a;
            }

            default -> {

                changed.getClass();

                int $changed = z0.d_2.b0(flags | 1);

                SharedComposeHelpers.SubtitleText((String) arg, value, composer, $changed);

                return Ta.C_2.a;
            }
        }
    }
}
