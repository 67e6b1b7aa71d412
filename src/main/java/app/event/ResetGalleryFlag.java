package app.event;

import continuation.Continuation;
import controls.EventController;
import coroutines.CoroutineScope;
import functions.Function2;
import internal.SuspendLambda;
import coroutine.wrapper.CoroutineSingletons;
import lang.Unit;
import android.support.v4.media.session.ResultChecks;
import state.MutableState;

/**
 * Coroutine body that turns the gallery view flag off when access is refused.
 */
public final class ResetGalleryFlag extends SuspendLambda implements Function2 {
    public final EventController access;

    public final MutableState canView;

    public ResetGalleryFlag(EventController access, MutableState canView,
                            Continuation continuation) {
        super(2, continuation);

        this.access = access;
        this.canView = canView;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ResetGalleryFlag(access, canView, continuation);
    }

    @Override
    public Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((ResetGalleryFlag) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // Only ever clears the flag; when access is allowed the current value is kept, even if it
        // is false.
        if (!access.canAccess()) {
            canView.setValue(false);
        }
        // Finishes in one step without suspending.
        return Unit.INSTANCE;
    }
}
