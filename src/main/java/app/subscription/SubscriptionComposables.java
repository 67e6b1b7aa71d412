package app.subscription;

import ui.composable.ComposableLambda;

public abstract class SubscriptionComposables {
    public static final ComposableLambda PLACEHOLDER_CONTENT;

    static {
        PlaceholderComposable placeholderComposable = PlaceholderComposable.INSTANCE;
        // Wrapped once statically, so every use shares one lambda instance with a fixed key.
        PLACEHOLDER_CONTENT = new ComposableLambda(placeholderComposable, -280074856, false);
    }
}
