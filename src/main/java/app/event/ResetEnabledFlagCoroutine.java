package app.event;

import controls.EventController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import state.MutableState;

/**
 * Coroutine that clears the enabled flag when the controller is not active.
 */
public final class ResetEnabledFlagCoroutine extends SuspendLambda implements Function2 {
    public final MutableState $enabledState;
    public final EventController $preferences;

    public ResetEnabledFlagCoroutine(EventController preferences, MutableState enabledState, Continuation completion) {
        super(2, completion);
        this.$preferences = preferences;
        this.$enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetEnabledFlagCoroutine(this.$preferences, this.$enabledState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetEnabledFlagCoroutine)create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resume.
        android.support.v4.media.session.b_2.l0(value);
        // An active controller leaves the state untouched; the flag is only ever set to false
        // here.
        if (!this.$preferences.isActive()) {
            this.$enabledState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
