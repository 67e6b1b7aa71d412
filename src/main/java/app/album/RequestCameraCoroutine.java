/*
 * Suspend lambda run once per launch: invoke makes a fresh copy through create, carrying the same
 * sheet and launcher, and runs its invokeSuspend with Unit. The body checks the sheet's visibility
 * a single time and never suspends, so the permission request is skipped, not delayed, when the
 * sheet is hidden.
 */
package app.album;

/**
 * Passes the camera permission name to the launcher only when controller.isVisible() is true.
 */
public final class RequestCameraCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final androidx.compose.material3.SheetState controller;

    public final androidx.activity.result.ActivityResultLauncher launcher;

    public RequestCameraCoroutine(androidx.compose.material3.SheetState controller, androidx.activity.result.ActivityResultLauncher launcher, kotlin.coroutines.Continuation $completion) {

        super(2, $completion);

        this.controller = controller;

        this.launcher = launcher;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {

        return new RequestCameraCoroutine(this.controller, this.launcher, $completion);
    }

    @Override
    public final Object invoke(Object t, Object object) {

        return ((RequestCameraCoroutine) create((kotlinx.coroutines.CoroutineScope) t, (kotlin.coroutines.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        // Rethrows a failure carried in $result before any launcher call.
        kotlin.ResultKt.throwOnFailure($result);

        androidx.compose.material3.SheetState controller = this.controller;

        if (controller.isVisible()) {

            this.launcher.launch("android.permission.CAMERA");

            return kotlin.Unit.INSTANCE;
        } else {

            // A hidden sheet ends the coroutine with Unit and no request.
            return kotlin.Unit.INSTANCE;
        }
    }
}
