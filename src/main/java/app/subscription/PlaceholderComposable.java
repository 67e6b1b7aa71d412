/*
 * Composable body that draws nothing; it only honours a skip request from the composer.
 */
package app.subscription;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class PlaceholderComposable implements Function2<Object, Object, Object> {
    public static final PlaceholderComposable INSTANCE = new PlaceholderComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits decide: with changed 2 (2 & 3 == 2) and a skipping composer it skips to
        // the group end, otherwise it just returns.
        if ((((Number) obj2).intValue() & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
