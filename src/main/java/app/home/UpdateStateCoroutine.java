package app.home;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import controls.EventController;

import compose.MutableState;

import scope.CoroutineScope;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;
import lang.Pair;

/**
 * Resets the UI pair once the controller is no longer visible.
 */
public final class UpdateStateCoroutine extends SuspendLambda implements Function2 {
    public final EventController permissions;
    public final MutableState uiState;

    public UpdateStateCoroutine(EventController eventController, MutableState mutableState, Continuation continuation) {
        this.permissions = eventController;
        this.uiState = mutableState;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new UpdateStateCoroutine(this.permissions, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        UpdateStateCoroutine coroutine = (UpdateStateCoroutine)create((CoroutineScope)object, (Continuation)object2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(object);
        // While the controller stays visible the pair is left unchanged.
        if (!this.permissions.isVisible()) {
            // The pair's first value is null and its second is false, which marks it as cleared.
            Pair pair = new Pair(null, Boolean.FALSE);
            this.uiState.setValue(pair);
        }
        return Unit.INSTANCE;
    }
}
