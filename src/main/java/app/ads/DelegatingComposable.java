/*
 * Captures the arguments of a UriUtils.bindDrawer call so that call can be replayed later with
 * whatever Composer the caller supplies.
 */
package app.ads;

import drawer.DrawerStateHolder;
import app.event.model.EventModel;
import app.screens.UriUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import runtime.ComposerUtils;

public final class DelegatingComposable implements Function2 {
    public final DrawerStateHolder drawerState;
    public final EventModel event;
    public final boolean enabled;
    public final Function1 callback;
    public final Function0 action;
    public final int changed;

    public DelegatingComposable(DrawerStateHolder drawerStateHolder, EventModel eventModel, boolean z, Function1 function1, Function0 function0, int i) {
        this.drawerState = drawerStateHolder;
        this.event = eventModel;
        this.enabled = z;
        this.callback = function1;
        this.action = function0;
        this.changed = i;
    }

    /**
     * The second argument must be a non-null Integer, since the cast and getClass throw otherwise,
     * though its value is not used. The stored flags get their lowest bit set before
     * updateChangedFlags; for example, a stored 6 is passed in as 7.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        int update = ComposerUtils.updateChangedFlags(this.changed | 1);
        UriUtils.bindDrawer(this.drawerState, this.event, this.enabled, this.callback, this.action, (Composer) obj, update);
        return Unit.INSTANCE;
    }
}
