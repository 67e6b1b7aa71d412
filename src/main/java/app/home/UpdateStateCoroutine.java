/*
 * Coroutine body that resets a sheet-related UI state once the sheet is no longer shown. When the
 * SheetState is not visible, the MutableState receives a Pair of null and false; a visible sheet
 * leaves the state as it is. create copies both references, and invoke runs the copy once.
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
import kotlin.Pair;

public final class UpdateStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState permissions;
    public final MutableState uiState;

    public UpdateStateCoroutine(SheetState eventController, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.permissions = eventController;
        this.uiState = mutableState;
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
        kotlin.ResultKt.throwOnFailure(object);
        if (!this.permissions.isVisible()) {
            // A new Pair is written on each hidden run, so observers see a fresh value even when
            // its contents repeat.
            Pair pair = new Pair(null, Boolean.FALSE);
            this.uiState.setValue(pair);
        }
        return Unit.INSTANCE;
    }
}
