/*
 * A suspend lambda that, when it runs, sends LoadAction to the captured CameraViewModel and
 * finishes without suspending. create makes a new copy bound to the given continuation, and invoke
 * runs that copy with Unit, so each launch gets its own instance.
 */
package app.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CameraDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel $cameraViewModel;

    public CameraDataLoader(Continuation continuation, CameraViewModel cameraViewModel) {
        super(2, continuation);
        this.$cameraViewModel = cameraViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new CameraDataLoader(continuation, this.$cameraViewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CameraDataLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // throwOnFailure first rethrows a failure passed in as the resume value, so in that case
        // no event is sent. Otherwise dispatchEvent is called exactly once per run.
        this.$cameraViewModel.dispatchEvent(LoadAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
