/*
 * Suspend lambda that, each time it is launched, passes the camera permission name to its
 * ActivityResultLauncher with no condition and returns Unit. create copies the launcher into a new
 * instance for the given continuation, and invoke runs that copy at once, so nothing here
 * suspends.
 */
package app.album;

public final class RequestCameraPermissionCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final androidx.activity.result.ActivityResultLauncher launcher;

    public RequestCameraPermissionCoroutine(androidx.activity.result.ActivityResultLauncher launcher, kotlin.coroutines.Continuation $completion) {

        super(2, $completion);

        this.launcher = launcher;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        kotlin.ResultKt.throwOnFailure($result);

        // The launcher must accept a single String input, since the name is passed alone.
        this.launcher.launch("android.permission.CAMERA");

        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {

        return new RequestCameraPermissionCoroutine(this.launcher, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {

        return ((RequestCameraPermissionCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
