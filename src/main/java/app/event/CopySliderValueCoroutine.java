/*
 * Coroutine body that copies the current slider value into the filter state's size state once and
 * finishes without suspending. invoke builds a fresh instance through create, carrying over both
 * captured states, and then runs invokeSuspend with Unit.
 */
package app.event;

import app.camera3.FilterState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.State;

public final class CopySliderValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State $sliderState;
    public final FilterState $stateHolder;

    public CopySliderValueCoroutine(FilterState focusStateHolder,
            State observableState, Continuation completion) {
        super(2, completion);
        this.$stateHolder = focusStateHolder;
        this.$sliderState = observableState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CopySliderValueCoroutine(this.$stateHolder, this.$sliderState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CopySliderValueCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the copy below never runs on a
        // failed result.
        kotlin.ResultKt.throwOnFailure(value);
        // The slider state must hold a Number; its value is narrowed to float and boxed, so an
        // Integer 3 is stored as 3.0f.
        this.$stateHolder.sizeState.setValue(
                new Float(((Number) this.$sliderState.getValue()).floatValue()));
        return Unit.INSTANCE;
    }
}
