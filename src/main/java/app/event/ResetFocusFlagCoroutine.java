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
 * Coroutine that clears the focus flag when the controller is not active.
 */
public final class ResetFocusFlagCoroutine extends SuspendLambda implements Function2 {
    public final MutableState $focusState;
    public final EventController $preferences;

    public ResetFocusFlagCoroutine(EventController preferences, MutableState focusState,
            Continuation completion) {
        super(2, completion);
        this.$preferences = preferences;
        this.$focusState = focusState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetFocusFlagCoroutine(this.$preferences, this.$focusState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {

        return ((ResetFocusFlagCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed in on resume.
        android.support.v4.media.session.b_2.l0(value);
        // An active controller leaves the state untouched; the flag is only ever set to false
        // here.
        if (!this.$preferences.isActive()) {
            this.$focusState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
