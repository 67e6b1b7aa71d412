/*
 * Coroutine body that clears a boolean UI flag once the sheet state reports that it is not
 * visible. invoke builds a fresh instance through create with the same sheet state and flag, then
 * runs it once; it never suspends.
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

public final class ResetDisabledFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState $preferences;
    public final MutableState $enabledState;

    public ResetDisabledFlagCoroutine(SheetState preferences, MutableState enabledState, Continuation completion) {
        super(2, completion);
        this.$preferences = preferences;
        this.$enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetDisabledFlagCoroutine(this.$preferences, this.$enabledState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetDisabledFlagCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // A visible sheet leaves the flag untouched, so running this while the sheet is shown has
        // no effect. A hidden sheet sets the flag to false, and later runs keep it false.
        if (!this.$preferences.isVisible()) {
            this.$enabledState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
