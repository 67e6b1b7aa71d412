/*
 * Holds one shared composable lambda, built when the class loads, whose body is variant 0 of
 * ComposableLambdaFactory.
 */
package app.event;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CameraLockComposable {
    public static final ComposableLambda lockedLambda = ComposableLambdaKt.composableLambdaInstance(1097793350, false, ComposableLambdaFactory.INSTANCE_ZERO);
}
