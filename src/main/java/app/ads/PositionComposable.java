/*
 * Replays one of two composable calls that take a target plus two integers, using the Composer
 * passed to invoke. The chosen constructor fixes both kind and the target's type. A MutableState
 * target goes to UriUtils.setPosition, and a Modifier2 target goes to ReadConsistencyHelper.apply.
 */
package app.ads;

import app.consistency.ReadConsistencyHelper;
import app.screens.UriUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modifier.Modifier2;
import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState;

public final class PositionComposable implements Function2 {
    public final int kind;
    public final int first;
    public final int second;
    /**
     * Declared as Object and cast back by kind. Only the two constructors set it, each with the
     * matching kind, so the cast always fits.
     */
    public final Object target;
    public final int changed;

    public PositionComposable(int i, int i2, MutableState mutableState, int i3) {
        this.kind = 0;
        this.first = i;
        this.second = i2;
        this.target = mutableState;
        this.changed = i3;
    }

    public PositionComposable(Modifier2 modifier2, int i, int i2, int i3) {
        this.kind = 1;
        this.target = modifier2;
        this.first = i;
        this.second = i2;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed only as a null and type check; its value is unused.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                int changedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
                UriUtils.setPosition(this.first, this.second, (MutableState) this.target, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = ComposerUtils.updateChangedFlags(this.changed | 1);
                ReadConsistencyHelper.apply((Modifier2) this.target, this.first, this.second, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
