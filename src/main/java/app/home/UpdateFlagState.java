/*
 * Pushes a copy of the view model's current home state carrying $flag to processEvent, as a
 * one-pass coroutine body. create copies the view model and the flag into a new instance for the
 * continuation, and invoke runs that instance's body once and returns Unit. The body reads
 * contentFlow, calls HomeState's static copy and does not suspend.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateFlagState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel $viewModel;
    /**
     * Set at construction and copied by create, so every run of an instance sends the same value.
     */
    public final boolean $flag;

    public UpdateFlagState(HomeViewModel homeViewModel, boolean flag, Continuation continuation) {
        super(2, continuation);
        $viewModel = homeViewModel;
        $flag = flag;
    }

    @Override
    public final Continuation create(Object prev, Continuation next) {
        HomeViewModel homeViewModel = $viewModel;
        boolean flag = $flag;
        return new UpdateFlagState(homeViewModel, flag, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        UpdateFlagState updateFlagState = (UpdateFlagState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        updateFlagState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HomeViewModel homeViewModel = $viewModel;
        // Must be a HomeState, or the cast throws before anything is processed.
        HomeState homeState2 = (HomeState) homeViewModel.contentFlow.getValue();
        HomeState homeState = homeState2;
        // Always false; it goes into the first value slot of the static copy.
        boolean z = false;
        boolean z2 = $flag;
        // $flag goes into the seventh value slot, and the other slots get the fixed values false,
        // null and 0; the last argument, 7679, is passed to copy as is.
        homeViewModel.processEvent(HomeState.copy(homeState, z, null, 0, false, null, null, z2, false, null, null, 7679));
        return Unit.INSTANCE;
    }
}
