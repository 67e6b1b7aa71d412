/*
 * Coroutine body that pushes the event update from the camera screen state into both view models
 * when it differs from the value in $selectedDateState. It reads the InstantCameraState from
 * $eventState. Only on a change does it initialize the camera view model, then the event view
 * model, and then set the guest count.
 */
package app.event;

import app.event.model.EventModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SyncSelectedEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventViewModel $viewModel;
    public final State $eventState;
    public final State $selectedDateState;
    public final CameraViewModel $repository;

    public SyncSelectedEventCoroutine(CameraViewModel cameraViewModel,
            EventViewModel eventViewModel, MutableState eventState,
            MutableState selectedDateState, Continuation completion) {
        super(2, completion);
        this.$repository = cameraViewModel;
        this.$viewModel = eventViewModel;
        this.$eventState = eventState;
        this.$selectedDateState = selectedDateState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SyncSelectedEventCoroutine(this.$repository, this.$viewModel,
                (MutableState) this.$eventState, (MutableState) this.$selectedDateState,
                completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SyncSelectedEventCoroutine) create((CoroutineScope) scope,
                (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        EventModel eventModel = ((InstantCameraState) this.$eventState.getValue()).getEventUpdate();
        Unit unit = Unit.INSTANCE;
        // With no event update there is nothing to sync, and neither view model is touched.
        if (eventModel == null) {
            return unit;
        }
        // Comparison uses EventModel.equals against the stored value; equal values skip all three
        // actions, so rerunning with an unchanged event sends nothing.
        if (!eventModel.equals(this.$selectedDateState.getValue())) {
            this.$repository.handleAction(new InitArg(eventModel));
            // InitEvent is sent before UpdateNumberOfGuest, so the guest count from the same model
            // is applied after initialization.
            this.$viewModel.processAction(new InitEvent(eventModel));
            this.$viewModel.processAction(new UpdateNumberOfGuest(eventModel.getNumberOfGuest()));
        }
        return unit;
    }
}
