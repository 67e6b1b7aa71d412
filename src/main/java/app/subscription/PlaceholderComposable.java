package app.subscription;

import core.Unit;

import functions.SuspendFunction2;

import ui.runtime.Composer;

/**
 * Empty composable body; it only honours the skip protocol and draws nothing.
 */
public final class PlaceholderComposable implements SuspendFunction2 {
    public static final PlaceholderComposable INSTANCE = new PlaceholderComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skip when the low bits report no changes and the composer allows it; both paths return
        // Unit.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.isSkipping()) {
                composer.skipToGroupEnd();
            } else {
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
