/*
 * A coroutine body that replaces the CaptureViewModel's SettingState with a copy whose forceLogin
 * is the captured boolean. It reads the current state from the model's contentFlow, so that flow
 * must already hold a SettingState or the cast fails. create makes a new instance with the same
 * model and value, and invoke runs it at once without suspending.
 */
package app.auth.ui;

import app.base.BaseViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ForceLoginUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Becomes the fourth argument of copy.
     */
    public final boolean $value;
    public final CaptureViewModel this$0;

    public ForceLoginUpdater(CaptureViewModel captureViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.this$0 = captureViewModel;
        this.$value = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ForceLoginUpdater(this.this$0, this.$value, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown before any state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        CaptureViewModel captureViewModel = this.this$0;
        // Every field keeps its current value except forceLogin, which gets $value.
        SettingState state = (SettingState) ((BaseViewModel) captureViewModel).contentFlow.getValue();
        captureViewModel.setState(state.copy(state.getAvatar(), state.getUserProfile(), state.getProfile(), this.$value, state.isLoadings()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ForceLoginUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
