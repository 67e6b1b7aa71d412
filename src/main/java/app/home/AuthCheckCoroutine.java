/*
 * Coroutine body that clears a boolean UI flag once a sheet is no longer shown. When the
 * SheetState reports it is not visible, the MutableState is set to false; a visible sheet leaves
 * the flag untouched. create copies both captured references into a fresh instance. invoke builds
 * that instance and runs its body once, and the body never suspends, so the result is always Unit.
 */
package app.home;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class AuthCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState permissions;
    public final MutableState uiState;

    public AuthCheckCoroutine(SheetState eventController, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.permissions = eventController;
        this.uiState = mutableState;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new AuthCheckCoroutine(this.permissions, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The scope argument is only cast and then dropped; the new instance carries only the
        // captured sheet state and flag.
        AuthCheckCoroutine coroutine = (AuthCheckCoroutine)create((CoroutineScope)object, (Continuation)object2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        if (!this.permissions.isVisible()) {
            this.uiState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
