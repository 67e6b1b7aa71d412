/*
 * Runs as a coroutine body tied to a bottom sheet state and a boolean holder. create produces a
 * new instance with both references for the given continuation, and invoke runs its body once and
 * returns Unit. The body does one visibility check and one possible write.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import androidx.compose.material3.SheetState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

/**
 * Coroutine body that clears the refreshing flag once the sheet is hidden (SheetState.isVisible is
 * false); a visible sheet leaves the flag unchanged.
 */
public final class ResetRefreshingState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * A snapshot of visibility is taken each run; a later change of visibility needs another run
     * to have any effect.
     */
    public final SheetState $network;
    /**
     * Only Boolean.FALSE is ever written here, so running again while hidden writes the same value
     * again.
     */
    public final MutableState $refreshingState;

    public ResetRefreshingState(SheetState eventController, 
                         MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        $network = eventController;
        $refreshingState = mutableState;
    }

    @Override
    public final Continuation create(Object prev, Continuation next) {
        SheetState eventController = $network;
        MutableState mutableState = $refreshingState;
        return new ResetRefreshingState(eventController, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        // create supplies the instance that runs, so the captured references are passed on rather
        // than rebuilt.
        ResetRefreshingState resetRefreshingState = (ResetRefreshingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        resetRefreshingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the sheet is looked at, so a failure leaves the flag
        // alone.
        ResultKt.throwOnFailure(result);
        // While the sheet is visible nothing is written, so a true flag stays true until a later
        // run finds the sheet hidden.
        if (!$network.isVisible()) {
            $refreshingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
