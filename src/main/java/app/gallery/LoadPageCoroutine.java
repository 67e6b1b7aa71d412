/*
 * Reacts to a DeleteImage value by reloading the gallery. It reads the current event from the
 * GalleryViewModel's DetailEventState and starts fetchRefresh for that event in the background.
 * create stores the value it receives in the new instance, and invokeSuspend reads it back.
 */
package app.gallery;

import base.DeleteImage;
import app.event.model.EventModel;

public final class LoadPageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create from its first argument. invokeSuspend casts it to DeleteImage, so a value of
     * any other type fails there.
     */
    public Object value;
    public final GalleryViewModel state;

    public LoadPageCoroutine(kotlin.coroutines.Continuation continuation, GalleryViewModel galleryViewModel) {
        super(2, continuation);
        this.state = galleryViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LoadPageCoroutine coroutine = new LoadPageCoroutine(continuation, state);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadPageCoroutine coroutine = (LoadPageCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        DeleteImage deleteImage = (DeleteImage) value;
        // The event is read now, before the launch, so the refresh works on the event as it is at
        // this moment even if the state changes before fetchRefresh starts.
        DetailEventState detailEventState = (DetailEventState) this.state.contentFlow.getValue();
        EventModel eventModel = detailEventState.getEvent();
        kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(state);
        // Launched in the view model's own scope on the IO dispatcher, so it outlives this coroutine and is
        // cancelled with the view model.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> FetchRefreshContinuationKt.fetchRefresh(state, eventModel, c));
        return kotlin.Unit.INSTANCE;
    }
}
