/*
 * Coroutine body that shows a fixed short error toast for the captured context. The event loader
 * launches it on the main dispatcher when the event data has no positive expiry interval.
 */
package app.event;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import android.content.Context;
import kotlin.ResultKt;
import android.widget.Toast;

public final class ShowErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ShowErrorToast(Context context, Continuation continuation) {
        super(2, continuation);

        this.context = context;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // The passed value is ignored, and only the context is carried into the new instance.
        return new ShowErrorToast(context, continuation);
    }

    @Override
    public Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((ShowErrorToast) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Duration 0 is Toast.LENGTH_SHORT, and the body finishes right after show without waiting
        // for the toast.
        Toast.makeText(context, "Can not get event data, try again", 0).show();
        return Unit.INSTANCE;
    }
}
