/*
 * Captures the arguments of an EventTransport.actionButton call and replays them in the same order
 * when invoked with a composer.
 */
package ui.compose.lambda;

import ui.widgets.EventTransport;

import ui.modifier.Modifier2;

import core.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.runtime.Composer;
import ui.runtime.ComposerUtils;

public final class ModifierLambda implements Function2 {
    public final Modifier2 $modifier;
    public final boolean $enabled;
    /**
     * The two bounds are boxed Integers, so either may be null when handed on.
     */
    public final Integer $lowerBound;
    public final Integer $upperBound;
    public final int $maxLines;
    public final Function0 $onClick;
    public final int $$changed;
    /**
     * Default mask passed through untouched, unlike $$changed.
     */
    public final int $$default;

    public ModifierLambda(Modifier2 modifier, boolean enabled, Integer lowerBound, Integer upperBound, int maxLines, Function0 onClick, int changed, int defaults) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$lowerBound = lowerBound;
        this.$upperBound = upperBound;
        this.$maxLines = maxLines;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs 1 into the captured changed value, e.g. 0 becomes 1, and passes the result through
        // updateChangedFlags.
        int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        EventTransport.actionButton(this.$modifier, this.$enabled, this.$lowerBound, this.$upperBound, this.$maxLines, this.$onClick, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
