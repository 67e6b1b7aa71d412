/*
 * Raises a stored float to the picker state's current progress whenever that progress is higher.
 * The stored value thus tracks the largest progress seen by runs of this coroutine. For example, a
 * stored 0.4 becomes 0.7 after a run at progress 0.7, then stays 0.7 after a run at 0.5.
 */
package app.ads;

import app.imagepicker.ImagePickerState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ZoomClampCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State pickerState;
    public final MutableFloatState maxProgress;

    public ZoomClampCoroutine(MutableState mutableState, MutableFloatState floatSource, Continuation continuation) {
        super(2, continuation);
        this.pickerState = mutableState;
        this.maxProgress = floatSource;
    }

    /**
     * Builds a fresh instance that shares the same two states and ignores the first argument. The
     * picker state must really be a MutableState, because it is cast back here.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableFloatState floatSource = this.maxProgress;
        return new ZoomClampCoroutine((MutableState) this.pickerState, floatSource, continuation);
    }

    /**
     * Runs the body at once; the body has no suspension point, so it finishes within this call.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ZoomClampCoroutine zoomClampCoroutine = (ZoomClampCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        zoomClampCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        State observableState = this.pickerState;
        if (((ImagePickerState) observableState.getValue()).getProgress() > this.maxProgress.getValue()) {
            this.maxProgress.setValue(((ImagePickerState) observableState.getValue()).getProgress());
        }
        return Unit.INSTANCE;
    }
}
