/*
 * Coroutine that copies the current value of a State into FilterState.photoState and stores a
 * Camera in selectedState. Both writes happen in one synchronous run, because invoke builds a
 * fresh copy and runs its body at once without suspending.
 */
package app.camera3;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;
import androidx.camera.core.Camera;
import kotlin.ranges.ClosedFloatingPointRange;

public final class CopyStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FilterState state;
    public final Camera range;
    public final State source;

    public CopyStateEffect(FilterState state, Camera range, State source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.range = range;
        this.source = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new CopyStateEffect(this.state, this.range, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke ignores the outcome of invokeSuspend and always returns Unit.
        CopyStateEffect effect = (CopyStateEffect) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result throws here, before either state is written.
        kotlin.ResultKt.throwOnFailure(result);
        FilterState filterState = this.state;
        // The source value must be a ClosedFloatingPointRange or null. Any other type throws
        // ClassCastException and leaves selectedState unchanged.
        filterState.photoState.setValue((ClosedFloatingPointRange) this.source.getValue());
        // The Camera kept in the field named range goes into selectedState.
        filterState.selectedState.setValue(this.range);
        return Unit.INSTANCE;
    }
}
