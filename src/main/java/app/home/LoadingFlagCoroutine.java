/*
 * Coroutine body that turns a loading flag on while permission has not yet been requested. It
 * reads HomeState from the state field. When getRequestedPermission is false, loading is set to
 * true; otherwise loading is left unchanged, and this body never sets it to false. invoke builds a
 * fresh copy and runs it once.
 */
package app.home;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class LoadingFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State state;
    public final MutableState loading;

    public LoadingFlagCoroutine(MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.state = mutableState;
        this.loading = mutableState2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The field is typed State, but the constructor takes MutableState, so the copy casts it
        // back; this holds because the first instance was built with a MutableState.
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
        kotlin.ResultKt.throwOnFailure(object);
        if (!((HomeState)this.state.getValue()).getRequestedPermission()) {
            this.loading.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
