/*
 * Builds a new home state from the view model's current one with isForceLogin replaced by
 * $loading, then hands it to processEvent. create passes only the view model and continuation to a
 * fresh instance, and invoke runs that instance's body once and returns Unit. The body reads
 * contentFlow, copies every other field through unchanged and never suspends.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sets the home state's isForceLogin (copy mask bit 1, not isLoading) to true;
 * the value is always true.
 */
public final class ShowLoadingState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel $viewModel;
    /**
     * Ends up in the isForceLogin slot of the copy, not in isLoading, despite its name.
     */
    public final boolean $loading;

    public ShowLoadingState(Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        $viewModel = homeViewModel;
        // The constructor takes no flag, so every instance sets the flag to true.
        $loading = true;
    }

    @Override
    public final Continuation create(Object prev, Continuation next) {
        // Only the view model is passed on; the new instance's constructor sets $loading to true
        // again instead of copying it.
        return new ShowLoadingState(next, $viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        ShowLoadingState showLoadingState = (ShowLoadingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        showLoadingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HomeViewModel homeViewModel = $viewModel;
        // The cast requires contentFlow to hold a HomeState; any other value makes it throw.
        HomeState homeState2 = (HomeState) homeViewModel.contentFlow.getValue();
        boolean z = $loading;
        HomeState homeState = homeState2;
        // Mask 8189 made copy keep every field except isForceLogin, which becomes true.
        homeViewModel.processEvent(homeState.copy(homeState.isFirstOpen(), z, homeState.getUserId(), homeState.getActiveEventCount(), homeState.getRequestedPermission(), homeState.getEvents(), homeState.getDisplayEvents(), homeState.getInstantBackground(), homeState.getCurrentEvent(), homeState.isLoading(), homeState.isRefreshing(), homeState.getRecentlyAddEvent(), homeState.getOpenEventFromUrl(), homeState.isEnabled(), homeState.getStoredId()));
        return Unit.INSTANCE;
    }
}
