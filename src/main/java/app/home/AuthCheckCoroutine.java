package app.home;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import controls.EventController;

import compose.MutableState;

import scope.CoroutineScope;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

/**
 * Sets the UI flag to false once the controller is hidden.
 */
public final class AuthCheckCoroutine extends SuspendLambda implements Function2 {
    public final EventController permissions;
    public final MutableState uiState;

    public AuthCheckCoroutine(EventController eventController, MutableState mutableState, Continuation continuation) {
        this.permissions = eventController;
        this.uiState = mutableState;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AuthCheckCoroutine(this.permissions, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        AuthCheckCoroutine coroutine = (AuthCheckCoroutine)create((CoroutineScope)object, (Continuation)object2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(object);
        // While the controller is visible the flag is left unchanged.
        if (!this.permissions.isVisible()) {
            this.uiState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
