/*
 * Coroutine that fills FilterState's size from a Float State only once. It copies the source value
 * when no size is set yet, and never overwrites a size that is already there.
 */
package app.camera3;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

public final class ClampSizeEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FilterState state;
    public final State source;

    public ClampSizeEffect(FilterState state, State source, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.source = source;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new ClampSizeEffect(this.state, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so invoke runs it on a fresh copy at once and returns Unit no
        // matter what invokeSuspend gives back.
        ClampSizeEffect effect = (ClampSizeEffect) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result throws here before any state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        Unit unit = Unit.INSTANCE;
        // Needs the size empty and the source non-null. With size null and source 1.5f, the size
        // becomes 1.5f; with a size of 2.0f already set, nothing changes.
        if (this.state.getSize() == null && ((Float) this.source.getValue()) != null) {
            Float f = (Float) this.source.getValue();
            this.state.sizeState.setValue(f);
        }
        return unit;
    }
}
