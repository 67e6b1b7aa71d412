package app.auth.ui;

import base.BaseViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that stores $value into the view model's current SettingState and leaves the
 * other fields as they are.
 */
public final class ForceLoginUpdater extends SuspendLambda implements Function2 {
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
        // Rethrows if the resume value is a failure; the body never suspends.
        android.support.v4.media.session.b_2.l0(obj);
        CaptureViewModel captureViewModel = this.this$0;
        // Mask 23 keeps the defaults for every field except the third, which gets $value; the
        // fourth field is passed but masked out.
        captureViewModel.updateState(SettingState.copy$default((SettingState) ((BaseViewModel) captureViewModel).contentFlow.getValue(), null, null, this.$value, false, 23));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance, so no state carries over between runs.
        return ((ForceLoginUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
