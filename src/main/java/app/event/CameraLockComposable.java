package app.event;

/**
 * Holds the composable lambda used for the locked camera state.
 */
public abstract class CameraLockComposable {
    /**
     * The key must stay stable, because recomposition matches groups by it.
     */
    public static final H0.d_2 lockedLambda = new H0.d_2(ComposableLambdaFactory.INSTANCE_ZERO, 1097793350, false);
}
