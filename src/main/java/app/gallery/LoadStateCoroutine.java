/*
 * Takes an UpdateEvent and writes its event model into the GalleryViewModel's DetailEventState,
 * passing the new state to processEvent. create stores the incoming value in the new instance, and
 * invokeSuspend casts it back and applies it.
 */
package app.gallery;

import base.UpdateEvent;

public final class LoadStateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create. It must be an UpdateEvent, or the cast in invokeSuspend throws.
     */
    public Object value;
    public final GalleryViewModel state;

    public LoadStateCoroutine(kotlin.coroutines.Continuation continuation, GalleryViewModel galleryViewModel) {
        super(2, continuation);
        this.state = galleryViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LoadStateCoroutine coroutine = new LoadStateCoroutine(continuation, state);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LoadStateCoroutine coroutine = (LoadStateCoroutine) create(obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        UpdateEvent updateEvent = (UpdateEvent) value;
        DetailEventState s = (DetailEventState) this.state.contentFlow.getValue();
        // Every field of the current state is passed through unchanged except the last copy
        // argument, which becomes the event's model. getEvent() is still copied into the first
        // argument.
        this.state.processEvent(s.copy(s.getEvent(), s.getAlbum(), s.getToast(), s.getImages(), s.getDisplayImages(), s.getParticipantNames(), s.getMyImages(), s.getCaptureImages(), s.getCameraRollImages(), s.getProgress(), s.isExporting(), s.getUserId(), s.isLoading(), s.isRefresh(), updateEvent.getEventModel()));
        return kotlin.Unit.INSTANCE;
    }
}
