package app.home;

import android.support.v4.media.session.ResultHelper;
import continuation.Continuation2;
import coroutine.wrapper.CoroutineSingletons;
import functions.SuspendFunction2;
import lambdas.SuspendLambda;
import lang.Unit;
import scope.CoroutineScope;

/**
 * Coroutine body that marks the home state as loading; the loading value is always true.
 */
public final class ShowLoadingState extends SuspendLambda implements SuspendFunction2 {
    public final HomeViewModel $viewModel;
    public final boolean $loading;

    public ShowLoadingState(Continuation2 continuation, HomeViewModel homeViewModel) {
        $viewModel = homeViewModel;
        // The constructor takes no flag, so every instance sets loading to true.
        $loading = true;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object prev, Continuation2 next) {
        // The view model is copied into each new instance, so each launch gets its own
        // continuation.
        return new ShowLoadingState(next, $viewModel);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation2 continuation1 = (Continuation2) continuation;
        ShowLoadingState showLoadingState = (ShowLoadingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        showLoadingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        HomeViewModel homeViewModel = $viewModel;
        HomeState homeState2 = (HomeState) homeViewModel.contentFlow.getValue();
        boolean z = $loading;
        HomeState homeState = homeState2;
        // Mask 8189 makes copy keep every field except the loading flag, which becomes true. The
        // null and zero arguments are ignored because their mask bits are set.
        homeViewModel.processEvent(HomeState.copy(homeState, z, null, 0, false, null, null, false, false, null, null, 8189));
        return Unit.INSTANCE;
    }
}
