package app.home;

import android.support.v4.media.session.ResultHelper;
import continuation.Continuation2;
import controller.EventController;
import coroutine.wrapper.CoroutineSingletons;
import functions.SuspendFunction2;
import lambdas.SuspendLambda;
import lang.Unit;
import scope.CoroutineScope;
import state.MutableState;

/**
 * Coroutine body that clears the loading flag once the network reports it is not connected; a
 * connected network leaves the flag unchanged.
 */
public final class ResetLoadingState extends SuspendLambda implements SuspendFunction2 {
    public final EventController $network;
    public final MutableState $loadingState;

    public ResetLoadingState(EventController eventController, 
                      MutableState mutableState, Continuation2 continuation) {
        $network = eventController;
        $loadingState = mutableState;
        // The arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object prev, Continuation2 next) {
        EventController eventController = $network;
        MutableState mutableState = $loadingState;
        // Each run gets a fresh instance carrying the same controller and state, so concurrent
        // launches never share a continuation.
        return new ResetLoadingState(eventController, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation2 continuation1 = (Continuation2) continuation;
        ResetLoadingState resetLoadingState = (ResetLoadingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to completion here and Unit is returned directly.
        resetLoadingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        // Only the disconnected case writes false; the state is never set to true here.
        if (!$network.isConnected()) {
            $loadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
