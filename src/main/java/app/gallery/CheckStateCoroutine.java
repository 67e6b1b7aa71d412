/*
 * Reads the image preview state held in a Compose state and, if that state says the image is
 * deleted, launches NotifyRefreshCoroutine to pop the navigation back stack. create copies the
 * controller and the state into a fresh instance for each run. invoke builds that instance and
 * runs its body at once. The body never suspends and returns Unit on both paths, so the state is
 * checked once per launch.
 */
package app.gallery;

public final class CheckStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.State state;
    public final androidx.navigation.NavHostController gallery;

    public CheckStateCoroutine(androidx.navigation.NavHostController controller, kotlin.coroutines.Continuation continuation, androidx.compose.runtime.MutableState mutableState) {
        super(2, continuation);
        this.state = mutableState;
        this.gallery = controller;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CheckStateCoroutine(gallery, continuation, (androidx.compose.runtime.MutableState) state);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CheckStateCoroutine checkStateCoroutine = (CheckStateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        checkStateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlinx.coroutines.CoroutineScope coroutineScope;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The cast requires the state to hold an ImagePreviewState; if isDeleted() is false,
        // navigation is left alone.
        if (((ImagePreviewState) state.getValue()).isDeleted()) {
            kotlinx.coroutines.CoroutineDispatcher dispatcherProvider = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
            // A new scope on the main dispatcher is built on each deletion, so the pop runs on the
            // main thread and has its own job rather than the caller's.
            coroutineScope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher);
            NotifyRefreshCoroutine refreshCoroutine = new NotifyRefreshCoroutine(gallery, null);
            kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, refreshCoroutine);
        }
        return kotlin.Unit.INSTANCE;
    }
}
