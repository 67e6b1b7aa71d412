/*
 * Captures the arguments of an EventTransport.clickableContainer call and replays them when
 * invoked with a composer.
 */
package ui.compose.lambda;

import ui.widgets.EventTransport;

import ui.composable.ComposableLambda;

import ui.modifier.Modifier2;

import core.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.runtime.Composer;
import ui.runtime.ComposerUtils;

public final class BorderLambda implements Function2 {
    public final Modifier2 $modifier;
    public final Function0 $shape;
    public final Function2 $content;
    public final int $$changed;
    /**
     * Second changed value, handed on as captured without the adjustment applied to the first.
     */
    public final int $$changed2;

    public BorderLambda(Modifier2 modifier, Function0 shape, ComposableLambda content, int changed, int changed2) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the captured value before updateChangedFlags, e.g. 4 becomes 5.
        int changedFlags = ComposerUtils.updateChangedFlags(this.$$changed | 1);
        int changed2 = this.$$changed2;
        // Held as a Function2, but the constructor only accepts a ComposableLambda, so this
        // cast holds.
        ComposableLambda content = (ComposableLambda) this.$content;
        // clickableContainer receives the modifier, shape supplier and content in that order,
        // followed by the composer and both flag values.
        EventTransport.clickableContainer(this.$modifier, this.$shape, content, composer, changedFlags, changed2);
        return Unit.INSTANCE;
    }
}
