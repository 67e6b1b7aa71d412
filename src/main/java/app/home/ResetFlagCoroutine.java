/*
 * Coroutine body that sets a boolean MutableState to false on every run, with no condition. create
 * copies the captured state into a new instance, and invoke runs that copy once and returns Unit.
 */
package app.home;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class ResetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState ownerState;

    public ResetFlagCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.ownerState = mutableState;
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
        kotlin.ResultKt.throwOnFailure(object);
        // The write happens even when the flag is already false; the MutableState receives false
        // regardless.
        this.ownerState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
