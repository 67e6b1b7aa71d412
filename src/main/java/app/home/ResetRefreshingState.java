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
 * Coroutine body that clears the refreshing flag only when the network reports it is not
 * connected; a connected network leaves the flag as it is.
 */
public final class ResetRefreshingState extends SuspendLambda implements SuspendFunction2 {
    public final EventController $network;
    public final MutableState $refreshingState;

    public ResetRefreshingState(EventController eventController, 
                         MutableState mutableState, Continuation2 continuation) {
        $network = eventController;
        $refreshingState = mutableState;
        // The arity 2 matches the scope and continuation arguments that invoke unpacks.
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object prev, Continuation2 next) {
        EventController eventController = $network;
        MutableState mutableState = $refreshingState;
        // Every invocation builds a new instance with the same controller and state, so a
        // continuation is never reused between launches.
        return new ResetRefreshingState(eventController, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation2 continuation1 = (Continuation2) continuation;
        ResetRefreshingState resetRefreshingState = (ResetRefreshingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        // Nothing in the body suspends, so it finishes within this call and Unit is returned at
        // once.
        resetRefreshingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        // Only the false value is ever written here; setting the flag to true happens elsewhere.
        if (!$network.isConnected()) {
            $refreshingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
