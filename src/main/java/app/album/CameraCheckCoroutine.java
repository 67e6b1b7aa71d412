/*
 * Suspend lambda that checks a sheet's visibility once and, if the sheet is not visible, writes
 * false into the captured MutableState. create builds a fresh instance with the same sheet and
 * state for each new continuation, and invoke runs that instance's invokeSuspend with Unit, so
 * each launch runs once without suspending.
 */
package app.album;

public final class CameraCheckCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final androidx.compose.material3.SheetState controller;

    public final androidx.compose.runtime.MutableState state;

    public CameraCheckCoroutine(androidx.compose.material3.SheetState controller, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation $completion) {

        super(2, $completion);

        this.controller = controller;

        this.state = state;
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        // Rethrows if $result holds a failure; otherwise the input is ignored.
        kotlin.ResultKt.throwOnFailure($result);

        androidx.compose.material3.SheetState controller = this.controller;

        // A visible sheet leaves the state untouched.
        if (controller.isVisible()) {

            return kotlin.Unit.INSTANCE;
        } else {

            androidx.compose.runtime.MutableState state = this.state;

            Boolean hidden = Boolean.FALSE;

            state.setValue(hidden);

            return kotlin.Unit.INSTANCE;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {

        return new CameraCheckCoroutine(this.controller, this.state, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {

        return ((CameraCheckCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
