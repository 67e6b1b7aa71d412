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
 * Coroutine body that clears the uploading flag when the network reports it is not connected;
 * while connected the flag stays unchanged.
 */
public final class ResetUploadingState extends SuspendLambda implements SuspendFunction2 {
    public final EventController $network;
    public final MutableState $uploadingState;

    public ResetUploadingState(EventController eventController, 
                        MutableState mutableState, Continuation2 continuation) {
        $network = eventController;
        $uploadingState = mutableState;
        // The arity 2 matches the scope and continuation arguments that invoke casts.
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object prev, Continuation2 next) {
        EventController eventController = $network;
        MutableState mutableState = $uploadingState;
        // Each invocation constructs a new instance with the same controller and state, so
        // continuations are never shared between launches.
        return new ResetUploadingState(eventController, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation2 continuation1 = (Continuation2) continuation;
        ResetUploadingState resetUploadingState = (ResetUploadingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        // No suspension happens in the body, so it completes within this call and Unit is
        // returned.
        resetUploadingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        // Only false is written, and only when disconnected; the flag is never set to true here.
        if (!$network.isConnected()) {
            $uploadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
