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
 * Coroutine body that clears the processing flag when the network reports it is not connected; a
 * connected network leaves the flag as it was.
 */
public final class ResetProcessingState extends SuspendLambda implements SuspendFunction2 {
    public final EventController $network;
    public final MutableState $processingState;

    public ResetProcessingState(EventController eventController, 
                         MutableState mutableState, Continuation2 continuation) {
        $network = eventController;
        $processingState = mutableState;
        // The arity 2 matches the scope and continuation arguments that invoke unpacks.
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object prev, Continuation2 next) {
        EventController eventController = $network;
        MutableState mutableState = $processingState;
        // A new instance per run carries the same controller and state, so a continuation is never
        // reused by another launch.
        return new ResetProcessingState(eventController, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation2 continuation1 = (Continuation2) continuation;
        ResetProcessingState resetProcessingState = (ResetProcessingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to the end inside invoke and Unit is returned
        // directly.
        resetProcessingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        // Only the disconnected case writes the value false; raising the flag to true is done
        // elsewhere.
        if (!$network.isConnected()) {
            $processingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
