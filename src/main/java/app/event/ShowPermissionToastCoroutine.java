/*
 * Coroutine body that shows a short toast telling the user they lack permission to access the
 * content, using the captured Context. It does its work in one step and never suspends.
 */
package app.event;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowPermissionToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;

    public ShowPermissionToastCoroutine(Context context, Continuation completion) {
        super(2, completion);
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowPermissionToastCoroutine(this.$context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowPermissionToastCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // Duration 0 equals Toast.LENGTH_SHORT. makeText needs a thread with a Looper, so this
        // body must run on one such as the main thread.
        Toast.makeText(this.$context, "You do not have permission to access this content.", 0).show();
        return Unit.INSTANCE;
    }
}
