/*
 * Coroutine body that sets a boolean flag to false when the given sheet is not visible, and does
 * nothing while it is visible. create copies the captured sheet and flag into a new instance for
 * each run, and the body completes in one pass without suspending.
 */
package app.event;

import kotlin.coroutines.Continuation;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class ResetLoadingFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Queried at run time, so its visibility at creation does not matter.
     */
    public final SheetState access;

    /**
     * Only written here, and only with false.
     */
    public final MutableState canView;

    public ResetLoadingFlag(SheetState access, MutableState canView,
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
        kotlin.ResultKt.throwOnFailure(result);
        // A visible sheet leaves the flag untouched, so a sheet shown again before this runs keeps
        // its flag.
        if (!access.isVisible()) {
            canView.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
