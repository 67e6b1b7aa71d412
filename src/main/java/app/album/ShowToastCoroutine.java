/*
 * Suspend lambda that shows a short Android toast holding the current ScanQRState's toast text,
 * when that text is not empty. create rebuilds the lambda with the same context and state for each
 * continuation, and invoke runs the new instance with Unit, so each launch checks the state once.
 */
package app.album;

import android.content.Context;
import android.widget.Toast;

public final class ShowToastCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final Context context;

    /**
     * Typed as androidx.compose.runtime.State, but the only constructor assigns a androidx.compose.runtime.MutableState, so the cast in create holds.
     */
    public final androidx.compose.runtime.State state;

    public ShowToastCoroutine(Context context, androidx.compose.runtime.MutableState state, kotlin.coroutines.Continuation $completion) {

        super(2, $completion);

        this.context = context;

        this.state = state;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {

        androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.state;

        return new ShowToastCoroutine(this.context, mutableState, $completion);
    }

    @Override
    public final Object invoke(Object t, Object object) {

        return ((ShowToastCoroutine) create((kotlinx.coroutines.CoroutineScope) t, (kotlin.coroutines.Continuation) object)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        kotlin.ResultKt.throwOnFailure($result);

        androidx.compose.runtime.State state = this.state;

        // An empty string shows nothing; the text is read from the state again after this check,
        // and getToast must return non-null for length to work.
        if (((ScanQRState) state.getValue()).getToast().length() > 0) {

            String msg = ((ScanQRState) state.getValue()).getToast();

            Toast.makeText(this.context, msg, Toast.LENGTH_SHORT).show();
        }

        return kotlin.Unit.INSTANCE;
    }
}
