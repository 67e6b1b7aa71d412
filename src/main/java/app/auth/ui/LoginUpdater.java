/*
 * Runs as a one-shot coroutine step. invoke creates a fresh instance bound to the given
 * continuation and runs it with Unit, so each launch reads the model's state anew. It does not
 * suspend, and a failure result passed in is rethrown before any state is touched. contentFlow
 * must already hold a SettingState, or the cast fails.
 */
package app.auth.ui;

import app.base.BaseViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Same shape as ForceLoginUpdater but writes $value into the last SettingState field (isLoadings) instead.
 */
public final class LoginUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Used as the copy's isLoadings argument. Both true and false are applied, even when equal to
     * the current value, so setState is called on every run.
     */
    public final boolean $value;
    public final CaptureViewModel this$0;

    public LoginUpdater(CaptureViewModel captureViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = captureViewModel;
        this.$value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginUpdater(this.this$0, this.$value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        CaptureViewModel captureViewModel = this.this$0;
        // The first four fields keep their current values, so only the fifth, $value, is applied.
        SettingState state = (SettingState) ((BaseViewModel) captureViewModel).contentFlow.getValue();
        captureViewModel.setState(state.copy(state.getAvatar(), state.getUserProfile(), state.getProfile(), state.getForceLogin(), this.$value));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
