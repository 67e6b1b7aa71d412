/*
 * A coroutine step that sets the held MutableState to true if it is false and otherwise leaves it
 * alone. Repeated launches therefore write at most once until something resets the flag. It never
 * suspends; invoke creates a fresh instance bound to the continuation and runs it with Unit,
 * rethrowing any failure result first.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagOnceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState $isTrackedState$delegate;

    public SetFlagOnceCoroutine(androidx.compose.runtime.MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$isTrackedState$delegate = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagOnceCoroutine(this.$isTrackedState$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.compose.runtime.MutableState mutableState = this.$isTrackedState$delegate;
        // The early return avoids writing the same value again.
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            return Unit.INSTANCE;
        }
        mutableState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagOnceCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
