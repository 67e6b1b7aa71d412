/*
 * Two-argument function that reruns EventCards.eventCard with the navigation controller, enabled
 * flag and event it captured, passing the Composer it receives as first argument.
 */
package app.event.card;

import app.event.model.EventModel;

import kotlin.jvm.functions.Function2;

import navigation.NavigationController;

import runtime.Composer;
import runtime.RuntimeHelpers;

import screens.EventCards;

import stdlib.Unit;

public final class ConfigUpdater implements Function2 {

    public final NavigationController navController;

    public final boolean enabled;

    public final EventModel event;

    public final int changed;

    public ConfigUpdater(NavigationController navController, boolean enabled, EventModel event, int changed) {
        this.navController = navController;
        this.enabled = enabled;
        this.event = event;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Sets the lowest bit of the stored changed mask before updateChangedFlags, so changed 6
        // becomes 7. The second argument is only unboxed, so it must be a Number.
        int updatedFlags = RuntimeHelpers.updateChangedFlags(this.changed | 1);
        EventModel eventModel = this.event;
        EventCards.eventCard(this.navController, this.enabled, eventModel, (Composer) obj, updatedFlags);
        return Unit.INSTANCE;
    }
}
