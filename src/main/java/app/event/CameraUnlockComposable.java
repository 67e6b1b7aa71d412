package app.event;

/**
 * Holds the composable lambda used for the unlocked camera state.
 */
public abstract class CameraUnlockComposable {
    /**
     * The key must differ from the locked lambda's key and stay stable.
     */
    public static final H0.d_2 unlockedLambda = new H0.d_2(ComposableLambdaFactory.INSTANCE_ONE, 2113701800, false);
}
