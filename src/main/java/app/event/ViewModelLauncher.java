/*
 * A suspend lambda that starts the camera setup for one event. It launches four jobs in the scope
 * it receives: CameraDataLoader, UpdateCameraName, EventDetailsLoader and SaveEventName. create
 * keeps the receiving scope in the scope field, and invokeSuspend launches each job there and
 * returns without waiting.
 */
package app.event;

import app.event.model.EventModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ViewModelLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventModel $eventItem;
    public final CameraViewModel $viewModel;
    /**
     * Set by create from its first argument. invokeSuspend casts it to CoroutineScope, so it must
     * be one.
     */
    public Object scope;

    public ViewModelLauncher(CameraViewModel cameraViewModel, EventModel eventModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = cameraViewModel;
        this.$eventItem = eventModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        ViewModelLauncher viewModelLauncher = new ViewModelLauncher(this.$viewModel, this.$eventItem, continuation);
        viewModelLauncher.scope = obj;
        return viewModelLauncher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ViewModelLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The four launches are children of this scope and run concurrently. The order of the
        // launches does not fix the order in which they finish, so none of them may rely on
        // another's result. Cancelling the scope cancels all four. The save that
        // EventDetailsLoader starts runs in the view model's scope, so this cancellation does not
        // reach it.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new CameraDataLoader(null, this.$viewModel));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new UpdateCameraName(this.$viewModel, this.$eventItem).run(c));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new EventDetailsLoader(this.$viewModel, this.$eventItem, null));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new SaveEventName(this.$viewModel, this.$eventItem).run(c));
        return Unit.INSTANCE;
    }
}
