/*
 * Two-argument function choosing one of two bodies by kind: kind 0 passes the captured int to
 * StringResources.InstantBackgroundIcon, and every other kind passes it to UiEvent.Content. Both
 * cast the composer, call a method on the Integer argument without using its value, and forward
 * the flags with the low bit set through z0.d_2.b0.
 */
package app.album;

import events.UiEvent;
import common.StringResources;

public final class ScreenLambda implements gb.n_2 {

    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public final int value;

    public final int flags;

    public ScreenLambda(int value, int flags, int kind) {

        this.kind = kind;

        this.value = value;

        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {

        z0.p_2 composer = (z0.p_2) composerArg;

        Integer changed = (Integer) changedArg;

        switch (kind) {

            case 0 -> {

                changed.getClass();

                int $changed = z0.d_2.b0(flags | 1);

                StringResources.InstantBackgroundIcon(value, composer, $changed);

                return Ta.C_2.a;
            }

            default -> {

                changed.intValue();

                int $changed = z0.d_2.b0(flags | 1);

                UiEvent.Content(value, composer, $changed);

                return Ta.C_2.a;
            }
        }
    }
}
