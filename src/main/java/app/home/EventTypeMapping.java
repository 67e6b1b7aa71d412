/*
 * Static table indexed by EventType ordinal that gives 1 for instant and 0 for every other type.
 */
package app.home;

import photography.event.photo.sharing.data.EventType;

public abstract class EventTypeMapping {
    public static final int[] $SwitchMap$photography$event$photo$sharing$data$EventType;

    static {
        int[] $EnumSwitchMapping$02 = new int[EventType.values().length];
        // If the instant constant is missing at run time, the catch leaves every entry at 0.
        try {
            $EnumSwitchMapping$02[EventType.instant.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$photography$event$photo$sharing$data$EventType = $EnumSwitchMapping$02;
    }
}
