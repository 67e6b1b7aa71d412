/*
 * Supplies the two bodies used by CameraLockComposable and CameraUnlockComposable. invoke takes a
 * Composer and an int of change flags, and it emits nothing.
 */
package app.event;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFactory implements Function2<Object, Object, Object> {
    public static final ComposableLambdaFactory INSTANCE_ZERO = new ComposableLambdaFactory(0);
    public static final ComposableLambdaFactory INSTANCE_ONE = new ComposableLambdaFactory(1);
    public final int variant;

    public ComposableLambdaFactory(int variant) {
        this.variant = variant;
    }

    // Both variants share the same empty body.
    @Override
    public Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        // Example: flags 6 give 6 & 3 = 2, so a skipping composer skips to the group end. Flags 1
        // or 3 return at once, with no work either way.
        if ((((Number) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
