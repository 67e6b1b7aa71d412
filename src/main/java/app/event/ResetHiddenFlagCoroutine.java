/*
 * Coroutine body that writes false into $hiddenState when the sheet state is not visible. invoke
 * creates a new copy with the same sheet and state through create and runs invokeSuspend once with
 * Unit, without suspending.
 */
package app.event;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class ResetHiddenFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $hiddenState;
    public final SheetState $preferences;

    public ResetHiddenFlagCoroutine(SheetState preferences, MutableState hiddenState, Continuation completion) {
        super(2, completion);
        this.$preferences = preferences;
        this.$hiddenState = hiddenState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetHiddenFlagCoroutine(this.$preferences, this.$hiddenState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetHiddenFlagCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // Visibility is sampled once per run, so the flag is cleared only if the sheet is already
        // hidden when the coroutine starts; a visible sheet leaves it as is.
        if (!this.$preferences.isVisible()) {
            this.$hiddenState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
