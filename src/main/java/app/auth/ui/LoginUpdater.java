package app.auth.ui;

import base.BaseViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Same shape as ForceLoginUpdater but writes $value into the fourth SettingState field instead.
 */
public final class LoginUpdater extends SuspendLambda implements Function2 {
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
        android.support.v4.media.session.b_2.l0(obj);
        CaptureViewModel captureViewModel = this.this$0;
        // Mask 15 keeps the defaults for the first four fields, so only the fifth argument,
        // $value, is applied.
        captureViewModel.updateState(SettingState.copy$default((SettingState) ((BaseViewModel) captureViewModel).contentFlow.getValue(), null, null, false, this.$value, 15));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so no state carries over between runs.
        return ((LoginUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
