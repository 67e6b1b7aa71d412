/*
 * Pushes a copy of the view model's current home state carrying the given event to processEvent.
 * create builds a fresh instance with the same view model and event for the continuation, and
 * invoke runs it once and returns Unit. The body reads contentFlow, calls HomeState's static copy
 * and returns without suspending.
 */
package app.home;

import kotlin.ResultKt;
import app.event.model.EventModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateSelectedEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel $viewModel;
    /**
     * Captured at construction and handed on by create, so every run of an instance passes the
     * same event; a null event is passed through as is.
     */
    public final EventModel $event;

    public UpdateSelectedEvent(HomeViewModel homeViewModel, EventModel eventModel, 
                        Continuation continuation) {
        super(2, continuation);
        $viewModel = homeViewModel;
        $event = eventModel;
    }

    @Override
    public final Continuation create(Object prev, Continuation next) {
        HomeViewModel homeViewModel = $viewModel;
        EventModel eventModel = $event;
        return new UpdateSelectedEvent(homeViewModel, eventModel, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        UpdateSelectedEvent updateSelectedEvent = (UpdateSelectedEvent) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        updateSelectedEvent.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HomeViewModel homeViewModel = $viewModel;
        // Requires contentFlow to hold a HomeState, or the cast throws before processEvent is
        // reached.
        HomeState homeState2 = (HomeState) homeViewModel.contentFlow.getValue();
        HomeState homeState = homeState2;
        EventModel eventModel = $event;
        // $event goes into the ninth value slot, and the remaining slots get the fixed values
        // false, null and 0; the last argument, 6143, is passed to copy as is.
        homeViewModel.processEvent(HomeState.copy(homeState, false, null, 0, false, null, null, 
                false, false, eventModel, null, 6143));
        return Unit.INSTANCE;
    }
}
