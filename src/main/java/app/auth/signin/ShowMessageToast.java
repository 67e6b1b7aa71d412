/*
 * Coroutine block that shows the toast text of the current SignInState as a short Android Toast.
 * It reads the state through a Compose State and shows nothing when the text is null or empty.
 * invoke returns whatever invokeSuspend returns, which is always Unit.
 */
package app.auth.signin;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class ShowMessageToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final State state;

    public ShowMessageToast(Context context, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.state = mutableState;
    }

    /**
     * The field is typed State, so it is cast back to MutableState to fit the constructor; the
     * same object is reused.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = (MutableState) this.state;
        return new ShowMessageToast(this.context, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowMessageToast) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        State state = this.state;
        CharSequence charSequence = ((SignInState) state.getValue()).toast;
        Unit unit = Unit.INSTANCE;
        // Example: null or "" shows nothing, while "x" shows a toast. The text is read again on
        // the next line, so the shown message comes from a second read.
        if (charSequence != null && charSequence.length() != 0) {
            String message = ((SignInState) state.getValue()).toast;
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
        return unit;
    }
}
