/*
 * create copies the captured sheet state and flag holder into a new instance for each
 * continuation. invoke runs that instance's invokeSuspend straight away and returns Unit. The body
 * makes a single visibility check and finishes without suspending.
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
 * Coroutine body that clears the processing flag once the sheet is hidden (SheetState.isVisible is
 * false); a visible sheet leaves the flag unchanged.
 */
public final class ResetProcessingState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Polled once per run; if the sheet becomes hidden after that moment, this run has already
     * passed and leaves the flag as it was.
     */
    public final SheetState $network;
    /**
     * Shared with whoever created this body; when the sheet is visible, its current value, true or
     * false, is left untouched.
     */
    public final MutableState $processingState;

    public ResetProcessingState(SheetState eventController, 
                         MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        $network = eventController;
        $processingState = mutableState;
    }

    @Override
    public final Continuation create(Object prev, Continuation next) {
        SheetState eventController = $network;
        MutableState mutableState = $processingState;
        return new ResetProcessingState(eventController, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        // Each invoke works on a fresh instance from create, so repeated calls do not share any
        // per-run state.
        ResetProcessingState resetProcessingState = (ResetProcessingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        resetProcessingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any state is read or written.
        ResultKt.throwOnFailure(result);
        // Only the hidden case writes the value false; raising the flag to true is done
        // elsewhere.
        if (!$network.isVisible()) {
            $processingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
