/*
 * Replays a ContentComposables.spacer call with the captured float $h when invoked with a
 * composer.
 */
package ui.compose.lambda;

import ui.content.ContentComposables;

import core.Unit;

import kotlin.jvm.functions.Function2;

import ui.runtime.Composer;
import ui.runtime.ComposerUtils;

public final class SpacerLambda implements Function2 {
    public final float $h;
    public final int $$changed;

    public SpacerLambda(float h, int changed) {
        this.$h = h;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set first, so a captured 8 becomes 9.
        int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        ContentComposables.spacer(this.$h, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
