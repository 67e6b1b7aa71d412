package app.home;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import compose.MutableState;
import compose.ObservableState;

import scope.CoroutineScope;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

/**
 * Turns loading on until permission has been requested.
 */
public final class LoadingFlagCoroutine extends SuspendLambda implements Function2 {
    public final ObservableState state;
    public final MutableState loading;

    public LoadingFlagCoroutine(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        this.state = mutableState;
        this.loading = mutableState2;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new LoadingFlagCoroutine((MutableState)this.state, this.loading, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        LoadingFlagCoroutine coroutine = (LoadingFlagCoroutine)create((CoroutineScope)object, (Continuation)object2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(object);
        // Once the permission is requested, the loading flag stays as it is.
        if (!((HomeState)this.state.getValue()).requestedPermission) {
            this.loading.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
