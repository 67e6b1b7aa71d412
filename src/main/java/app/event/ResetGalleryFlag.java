/*
 * Coroutine body that clears a boolean view flag once the given sheet is no longer visible, and
 * leaves the flag as it is while the sheet shows. Each invoke builds a new instance from the same
 * sheet and flag, then runs the check once without suspending.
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

public final class ResetGalleryFlag extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Its isVisible value is read when the body runs, not when the job is created.
     */
    public final SheetState access;

    /**
     * This body only ever sets the flag to false.
     */
    public final MutableState canView;

    public ResetGalleryFlag(SheetState access, MutableState canView,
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
        kotlin.ResultKt.throwOnFailure(result);
        // Because visibility is checked at run time, a sheet that reopened before this ran keeps
        // the flag unchanged.
        if (!access.isVisible()) {
            canView.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
