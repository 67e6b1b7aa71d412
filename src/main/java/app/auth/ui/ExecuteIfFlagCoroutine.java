/*
 * A coroutine body that asks the held FocusRequester for focus, but only when the held
 * MutableState reads true at the moment it runs. It never suspends. invoke builds a fresh copy
 * bound to the given continuation and runs it with Unit. A failed incoming result is rethrown
 * before the flag is checked.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExecuteIfFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final androidx.compose.ui.focus.FocusRequester $effect;
    public final androidx.compose.runtime.MutableState $isLoadedState$delegate;

    public ExecuteIfFlagCoroutine(androidx.compose.runtime.MutableState mutableState, androidx.compose.ui.focus.FocusRequester callback, Continuation continuation) {
        super(2, continuation);
        this.$isLoadedState$delegate = mutableState;
        this.$effect = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExecuteIfFlagCoroutine(this.$isLoadedState$delegate, this.$effect, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The flag is read once. If it turns true later, nothing happens unless the coroutine is
        // started again.
        if (((Boolean) this.$isLoadedState$delegate.getValue()).booleanValue()) {
            this.$effect.requestFocus();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExecuteIfFlagCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
