/*
 * A suspend lambda that reads the event's photos-per-person count and album id, then starts
 * SaveSessionCount with them on the IO dispatcher.
 */
package app.event;

import app.event.model.EventModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EventDetailsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventModel $eventItem;
    public final CameraViewModel $viewModel;

    public EventDetailsLoader(CameraViewModel instantCameraViewModel, EventModel eventModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = instantCameraViewModel;
        this.$eventItem = eventModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new EventDetailsLoader(this.$viewModel, this.$eventItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventDetailsLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CameraViewModel instantCameraViewModel = this.$viewModel;
        // Both values are read here, before the launch, and captured. A later reassignment of
        // these fields on the event item does not reach the saved count.
        int i2 = this.$eventItem.getPhotoPerPerson();
        String str = this.$eventItem.getAlbumId();
        instantCameraViewModel.getClass();
        // The work is launched in the view model's own scope, not in the scope running this block.
        // It therefore goes on after this block returns, and it is cancelled with the view model
        // rather than with the caller.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(instantCameraViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new SaveSessionCount(instantCameraViewModel, i2, str).run(c));
        return Unit.INSTANCE;
    }
}
