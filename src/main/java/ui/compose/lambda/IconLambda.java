/*
 * Replays a ContentComposables.icon call with the captured size and default mask when invoked with
 * a composer.
 */
package ui.compose.lambda;

import ui.content.ContentComposables;

import core.Unit;

import kotlin.jvm.functions.Function2;

import ui.runtime.Composer;
import ui.runtime.ComposerUtils;

public final class IconLambda implements Function2 {
    public final float $size;
    public final int $$changed;
    public final int $$default;

    public IconLambda(float size, int changed, int defaults) {
        this.$size = size;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the low bit, so a captured 6 becomes 7, before updateChangedFlags.
        int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        ContentComposables.icon(this.$size, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
