/*
 * Coroutine body that copies the selected list entry into a float state. It reads the selection
 * index from the ItemRef, looks up that position in the list held by $itemsState and stores the
 * number as a float in $indexState, in one pass without suspending.
 */
package app.event;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import playback.fling.ItemRef;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

public final class SelectListItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableFloatState $indexState;
    public final ItemRef $selectionHolder;
    public final MutableState $itemsState;

    public SelectListItemCoroutine(ItemRef selectionBuilder,
            MutableState itemsState, MutableFloatState indexState,
            Continuation completion) {
        super(2, completion);
        this.$selectionHolder = selectionBuilder;
        this.$itemsState = itemsState;
        this.$indexState = indexState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectListItemCoroutine(this.$selectionHolder,
                (MutableState) this.$itemsState, (MutableFloatState) this.$indexState,
                completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectListItemCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        ItemRef selectionBuilder = this.$selectionHolder;
        // A negative index means nothing is selected, and the float state is left as it was.
        if (selectionBuilder.getIndexState().getIntValue() >= 0) {
            // The list must hold Numbers and the index must be below its size, or get throws
            // IndexOutOfBoundsException; for example, index 2 in [1, 2, 4] stores 4.0f.
            float newValue =
                    ((Number) ((List) this.$itemsState.getValue()).get(
                            selectionBuilder.getIndexState().getIntValue())).floatValue();
            this.$indexState.setFloatValue(newValue);
        }
        return Unit.INSTANCE;
    }
}
