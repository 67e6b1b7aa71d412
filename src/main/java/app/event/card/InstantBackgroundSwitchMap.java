/*
 * Builds a lookup array indexed by InstantBackground ordinal, giving Instant1 through Instant5 the
 * values 1 through 5 so a switch can branch on them.
 */
package app.event.card;

import photography.event.photo.sharing.core.utils.InstantBackground;

public abstract class InstantBackgroundSwitchMap {
    // Maps each InstantBackground constant to its case index.
    public static final int[] $SwitchMap$photography$event$photo$sharing$core$utils$InstantBackground;

    static {
        // Sized to the enum's constant count; any slot not filled below stays 0.
        int[] map = new int[InstantBackground.values().length];
        // Each NoSuchFieldError is caught so a constant absent at runtime leaves its slot 0
        // instead of failing class initialization.
        try {
            map[InstantBackground.Instant1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InstantBackground.Instant2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[InstantBackground.Instant3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[InstantBackground.Instant4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[InstantBackground.Instant5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$photography$event$photo$sharing$core$utils$InstantBackground = map;
    }
}
