/*
 * A suspend lambda that asks for the camera permission at most once while the shared MutableState
 * flag stays false. Each run checks the flag, sets it to true, and only then starts the launcher.
 * The flag is the only guard, so anything that resets it to false allows another request on the
 * next run.
 */
package app.event;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CameraPermissionRequester extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.activity.result.ActivityResultLauncher $permissionLauncher;
    /**
     * Shared with the caller and must hold a non-null Boolean, because its value is cast and
     * unboxed.
     */
    public final MutableState $permissionRequested;

    public CameraPermissionRequester(androidx.activity.result.ActivityResultLauncher permissionLauncher, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$permissionLauncher = permissionLauncher;
        this.$permissionRequested = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new CameraPermissionRequester(this.$permissionLauncher, this.$permissionRequested, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraPermissionRequester) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.$permissionRequested;
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            // The flag is set before launch, so a rerun of this block, even one that comes before
            // the permission result, finds it true and does nothing.
            mutableState.setValue(Boolean.TRUE);
            this.$permissionLauncher.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
