/*
 * create wraps the same sheet state and flag holder in a new instance for each continuation.
 * invoke runs that instance's invokeSuspend and returns Unit right away. The body reads the
 * sheet's visibility once and writes the flag at most once.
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
 * Coroutine body that clears the uploading flag once the sheet is hidden (SheetState.isVisible is
 * false); a visible sheet leaves the flag unchanged.
 */
public final class ResetUploadingState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Visibility is sampled once per run, so the result reflects the sheet only at the moment the
     * coroutine executes.
     */
    public final SheetState $network;
    /**
     * Shared with the creator of this body; while the sheet is visible, its existing value is kept
     * whether true or false.
     */
    public final MutableState $uploadingState;

    public ResetUploadingState(SheetState eventController, 
                        MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        $network = eventController;
        $uploadingState = mutableState;
    }

    @Override
    public final Continuation create(Object prev, Continuation next) {
        SheetState eventController = $network;
        MutableState mutableState = $uploadingState;
        return new ResetUploadingState(eventController, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        // Work happens on a new instance from create; this object only supplies the references it
        // was built with.
        ResetUploadingState resetUploadingState = (ResetUploadingState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        resetUploadingState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before any check, so the flag is not written on failure.
        ResultKt.throwOnFailure(result);
        // Only false is written, and only when hidden; the flag is never set to true here.
        if (!$network.isVisible()) {
            $uploadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
