/*
 * Bound to one navigation controller, which create copies into each new instance. invoke creates
 * the instance and runs its body straight away, and the body finishes without suspending.
 */
package app.gallery;

/**
 * Coroutine that only calls popBackStack() on the gallery controller; it is started after a deletion is
 * detected.
 */
public final class NotifyRefreshCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.navigation.NavHostController gallery;

    public NotifyRefreshCoroutine(androidx.navigation.NavHostController controller, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.gallery = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new NotifyRefreshCoroutine(gallery, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyRefreshCoroutine coroutine = (NotifyRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // CheckStateCoroutine launches this body in a main-dispatcher scope. The boolean that
        // popBackStack() returns is dropped, so an empty back stack goes unnoticed here.
        gallery.popBackStack();
        return kotlin.Unit.INSTANCE;
    }
}
