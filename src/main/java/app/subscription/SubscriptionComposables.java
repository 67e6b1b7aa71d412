/*
 * Holds one shared composable lambda, built once at class initialisation around
 * PlaceholderComposable.
 */
package app.subscription;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SubscriptionComposables {
    public static final ComposableLambda PLACEHOLDER_CONTENT;

    static {
        PlaceholderComposable placeholderComposable = PlaceholderComposable.INSTANCE;
        // Passes the fixed key -280074856 and tracked set to false to composableLambdaInstance.
        PLACEHOLDER_CONTENT = ComposableLambdaKt.composableLambdaInstance(-280074856, false, placeholderComposable);
    }
}
