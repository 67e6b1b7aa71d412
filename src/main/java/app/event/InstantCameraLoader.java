/*
 * A suspend lambda that takes an UpdateEvent as its argument and writes its event model into the
 * CameraViewModel's InstantCameraState. create stores the argument in sessionData, and
 * invokeSuspend casts it back, so each value gets its own instance.
 */
package app.event;

import base.UpdateEvent;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InstantCameraLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CameraViewModel $viewModel;
    /**
     * Holds the argument given to create. It must be an UpdateEvent, or the cast in invokeSuspend
     * fails.
     */
    public Object sessionData;

    public InstantCameraLoader(Continuation continuation, CameraViewModel instantCameraViewModel) {
        super(2, continuation);
        this.$viewModel = instantCameraViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        InstantCameraLoader instantCameraLoader = new InstantCameraLoader(continuation, this.$viewModel);
        instantCameraLoader.sessionData = obj;
        return instantCameraLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the scope-based lambdas in this package, this does not cast the first argument to
        // CoroutineScope, so any value is passed straight to create.
        return ((InstantCameraLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        UpdateEvent updateEvent = (UpdateEvent) this.sessionData;
        // A Timber tag applies only to the next log call on the same thread, so it has to come
        // right before d.
        timber.log.Timber.Forest.tag("InstantCameraViewModel");
        Objects.toString(updateEvent.getEventModel());
        timber.log.Timber.Forest.d(Objects.toString(updateEvent.getEventModel()), new Object[0]);
        CameraViewModel instantCameraViewModel = this.$viewModel;
        // Only the first two fields change, both to the event model. Every other field is kept.
        InstantCameraState st = (InstantCameraState) instantCameraViewModel.contentFlow.getValue(); instantCameraViewModel.processEvent(st.copy(updateEvent.getEventModel(), updateEvent.getEventModel(), st.getAlbum(), st.getCameraName(), st.getSelectedDate(), st.getSelectedTime(), st.getNumberOfGuest(), st.getRevealPhoto(), st.getFilter(), st.getLimitPhotos(), st.getAllowUpload(), st.getLockState(), st.getUserId(), st.getUserName(), st.getRemainImageCount(), st.getCaption()));
        return Unit.INSTANCE;
    }
}
