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
 * Coroutine body that clears the given flag when access is refused; it never sets it to true.
 */
public final class ResetLoadingFlag extends SuspendLambda implements Function2 {
    public final EventController access;

    public final MutableState canView;

    public ResetLoadingFlag(EventController access, MutableState canView,
                            Continuation continuation) {
        super(2, continuation);

        this.access = access;
        this.canView = canView;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new ResetLoadingFlag(access, canView, continuation);
    }

    @Override
    public Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((ResetLoadingFlag) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // When access is allowed the flag is left as it is, so an earlier false remains.
        if (!access.canAccess()) {
            canView.setValue(false);
        }
        // Completes immediately without suspending.
        return Unit.INSTANCE;
    }
}
