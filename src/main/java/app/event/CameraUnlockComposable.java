/*
 * Holds one shared composable lambda, built when the class loads, whose body is variant 1 of
 * ComposableLambdaFactory.
 */
package app.event;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CameraUnlockComposable {
    public static final ComposableLambda unlockedLambda = ComposableLambdaKt.composableLambdaInstance(2113701800, false, ComposableLambdaFactory.INSTANCE_ONE);
}
