/*
 * Coroutine body holding a sheet state and a flag holder. create hands both to a new instance for
 * the next continuation, and invoke runs that instance's body once, returning Unit. invokeSuspend
 * checks the sheet a single time and returns without suspending.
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
 * Coroutine body that clears the syncing flag once the sheet is hidden (SheetState.isVisible is
 * false); a visible sheet leaves the flag unchanged.
 */
public final class ResetSyncingState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Checked only at the moment the body runs; hiding the sheet afterwards has no effect on this
     * run.
     */
    public final SheetState $network;
    /**
     * Shared holder that may be read elsewhere; a visible sheet leaves its value, true or false,
     * exactly as it was.
     */
    public final MutableState $syncingState;

    public ResetSyncingState(SheetState eventController, MutableState mutableState, 
                      Continuation continuation) {
        super(2, continuation);
        $network = eventController;
        $syncingState = mutableState;
    }

    @Override
    public final Continuation create(Object prev, Continuation next) {
        SheetState eventController = $network;
        MutableState mutableState = $syncingState;
        return new ResetSyncingState(eventController, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        // The body runs on the instance from create, not on this one, so both carry the same sheet
        // and holder references.
        ResetSyncingState resetSyncingState = (ResetSyncingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        resetSyncingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown first, so on failure the sheet is not read and the flag
        // stays as it was.
        ResultKt.throwOnFailure(result);
        // Only the hidden case writes false; the flag is never raised here.
        if (!$network.isVisible()) {
            $syncingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
