package app.home;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import compose.MutableState;

import scope.CoroutineScope;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

/**
 * Sets the owner's boolean state to false each time it runs.
 */
public final class ResetFlagCoroutine extends SuspendLambda implements Function2 {
    public final MutableState ownerState;

    public ResetFlagCoroutine(MutableState mutableState, Continuation continuation) {
        this.ownerState = mutableState;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ResetFlagCoroutine(this.ownerState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        ResetFlagCoroutine coroutine = (ResetFlagCoroutine)create((CoroutineScope)object, (Continuation)object2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(object);
        // Stores the boxed FALSE; any observer of this state sees false.
        this.ownerState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
