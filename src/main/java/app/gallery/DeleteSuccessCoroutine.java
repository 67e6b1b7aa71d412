/*
 * A coroutine body bound to a Context and a navigation controller. create copies both into a new
 * instance for each run, and invoke runs that instance's body straight through without suspending.
 * The toast is requested before the pop.
 */
package app.gallery;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short delete confirmation, then pops the gallery controller's back stack (popBackStack()); its name says refresh.
 */
public final class DeleteSuccessCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;
    public final androidx.navigation.NavHostController gallery;

    public DeleteSuccessCoroutine(Context context, androidx.navigation.NavHostController controller, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.gallery = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new DeleteSuccessCoroutine(context, gallery, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteSuccessCoroutine deleteSuccessCoroutine = (DeleteSuccessCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        deleteSuccessCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The 0 duration is Toast.LENGTH_SHORT. Toast needs a thread with a Looper, so this body
        // must be launched on one, such as the main thread.
        Toast.makeText(context, "Delete success", 0).show();
        // The boolean that popBackStack() returns is dropped, so an empty back stack passes
        // without notice.
        gallery.popBackStack();
        return kotlin.Unit.INSTANCE;
    }
}
