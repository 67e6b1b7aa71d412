package app.event;

import base.UpdateEvent;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Pushes an incoming UpdateEvent into the camera view model. sessionData is the emitted value, set
 * in create.
 */
public final class InstantCameraLoader extends SuspendLambda implements Function2 {
    public final InstantCameraViewModel $viewModel;
    public Object sessionData;

    public InstantCameraLoader(Continuation continuation, InstantCameraViewModel instantCameraViewModel) {
        super(2, continuation);
        this.$viewModel = instantCameraViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        InstantCameraLoader instantCameraLoader = new InstantCameraLoader(continuation, this.$viewModel);
        // The value handed to the lambda is kept here because invoke passes only Unit to
        // invokeSuspend.
        instantCameraLoader.sessionData = obj;
        return instantCameraLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstantCameraLoader) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(obj);
        UpdateEvent updateEvent = (UpdateEvent) this.sessionData;
        Zd.a_2.a.d0("InstantCameraViewModel");
        Objects.toString(updateEvent.eventModel);
        W8.h_2.x();
        InstantCameraViewModel instantCameraViewModel = this.$viewModel;
        // The mask 32764 clears bits 0 and 1, so only the first two fields change, both to the
        // event model. Every other field is kept.
        instantCameraViewModel.processEvent(InstantCameraState.copy((InstantCameraState) instantCameraViewModel.contentFlow.getValue(), updateEvent.eventModel, updateEvent.eventModel, null, null, null, null, 0, 32764));
        return Unit.INSTANCE;
    }
}
