/*
 * create builds a fresh instance for a new continuation, carrying the same sheet state and flag
 * holder, and invoke runs that copy's invokeSuspend once before returning Unit. The body checks
 * the sheet once and never suspends.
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
 * Coroutine body that clears the loading flag once the sheet is hidden (SheetState.isVisible is
 * false); a visible sheet leaves the flag unchanged.
 */
public final class ResetLoadingState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Visibility is read once per run, so a sheet that hides only after this check does not clear
     * the flag in that run.
     */
    public final SheetState $network;
    /**
     * Receives only Boolean.FALSE from this class; if the sheet is visible, whatever value it
     * holds stays.
     */
    public final MutableState $loadingState;

    public ResetLoadingState(SheetState eventController, 
                      MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        $network = eventController;
        $loadingState = mutableState;
    }

    @Override
    public final Continuation create(Object prev, Continuation next) {
        SheetState eventController = $network;
        MutableState mutableState = $loadingState;
        return new ResetLoadingState(eventController, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        // Runs on the new instance from create, so this object's captured fields are shared with
        // it but not changed.
        ResetLoadingState resetLoadingState = (ResetLoadingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        resetLoadingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the sheet is checked, so the flag is not
        // touched in that case.
        ResultKt.throwOnFailure(result);
        // Only the hidden case writes false; the state is never set to true here.
        if (!$network.isVisible()) {
            $loadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
