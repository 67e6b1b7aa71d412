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
 * Coroutine body that clears the syncing flag when the network is not connected and leaves the
 * flag untouched while connected.
 */
public final class ResetSyncingState extends SuspendLambda implements SuspendFunction2 {
    public final EventController $network;
    public final MutableState $syncingState;

    public ResetSyncingState(EventController eventController, MutableState mutableState, 
                      Continuation2 continuation) {
        $network = eventController;
        $syncingState = mutableState;
        // The arity 2 corresponds to the scope and continuation pair passed to invoke.
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object prev, Continuation2 next) {
        EventController eventController = $network;
        MutableState mutableState = $syncingState;
        // A fresh instance per run holds the same controller and state, so launches never share a
        // continuation object.
        return new ResetSyncingState(eventController, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation2 continuation1 = (Continuation2) continuation;
        ResetSyncingState resetSyncingState = (ResetSyncingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it completes inside invoke and Unit is returned.
        resetSyncingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        // Only the disconnected case writes false; the flag is never raised here.
        if (!$network.isConnected()) {
            $syncingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
