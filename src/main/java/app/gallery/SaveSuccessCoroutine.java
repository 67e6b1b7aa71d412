/*
 * A coroutine body that shows a short "Save success" toast for the captured Context. create copies
 * the context into a new instance, and invoke runs it at once with no suspension.
 */
package app.gallery;

import android.content.Context;
import android.widget.Toast;

public final class SaveSuccessCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public SaveSuccessCoroutine(Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SaveSuccessCoroutine(context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSuccessCoroutine saveSuccessCoroutine = (SaveSuccessCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The 0 is Toast.LENGTH_SHORT. Toast needs a thread with a Looper, so the scope that
        // launches this body must run on one, as the main dispatcher does.
        Toast.makeText(context, "Save success", 0).show();
        return kotlin.Unit.INSTANCE;
    }
}
