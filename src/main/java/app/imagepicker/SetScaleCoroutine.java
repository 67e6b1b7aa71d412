/*
 * Submits a copy of the PhotoViewModel's current ImagePickerState that carries a stored float.
 * invoke builds a fresh instance through create with the same view model and value, then runs the
 * body right away; nothing suspends, so one call reads, copies and submits.
 */
package app.imagepicker;

import kotlin.Unit;

import app.base.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetScaleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to copy as its float argument, in place of the 0.0f the other coroutines here pass.
     */
    public final float scale;
    /**
     * The PhotoViewModel whose state is read and replaced, despite the field's name.
     */
    public final PhotoViewModel delegate;

    public SetScaleCoroutine(final PhotoViewModel delegate, final float scale, final Continuation continuation) {
        super(2, continuation);
        this.delegate = delegate;
        this.scale = scale;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SetScaleCoroutine(this.delegate, this.scale, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetScaleCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; invoke passes Unit.
        kotlin.ResultKt.throwOnFailure(o);
        final BaseViewModel delegate = this.delegate;
        // contentFlow is read at run time, so the copy starts from the state current at that
        // moment.
        delegate.processEvent(ImagePickerState.copy((ImagePickerState) delegate.contentFlow.getValue(), null, null, false, this.scale, null, null, 0, 119));
        return Unit.INSTANCE;
    }
}
