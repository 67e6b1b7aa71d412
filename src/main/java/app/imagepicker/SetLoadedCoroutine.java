/*
 * Marks the picker's state with Boolean.TRUE by copying the PhotoViewModel's current
 * ImagePickerState and sending the copy to processEvent. invoke creates a new instance via create
 * and runs it straight through with Unit, reading the state when the body runs.
 */
package app.imagepicker;

import kotlin.Unit;

import app.base.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetLoadedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The PhotoViewModel whose state is read and replaced, despite the field's name.
     */
    public final PhotoViewModel queue;

    public SetLoadedCoroutine(final PhotoViewModel queue, final Continuation continuation) {
        super(2, continuation);
        this.queue = queue;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SetLoadedCoroutine(this.queue, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetLoadedCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; the Unit from invoke never fails.
        kotlin.ResultKt.throwOnFailure(o);
        final BaseViewModel queue = this.queue;
        // Boolean.TRUE is the nullable Boolean argument of copy; the other boolean argument is
        // false.
        queue.processEvent(ImagePickerState.copy((ImagePickerState) queue.contentFlow.getValue(), null, null, false, 0.0f, null, Boolean.TRUE, 0, 95));
        return Unit.INSTANCE;
    }
}
