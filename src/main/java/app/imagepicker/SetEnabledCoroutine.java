/*
 * Submits a copy of the PhotoViewModel's current ImagePickerState built with a stored boolean.
 * invoke creates a fresh instance via create with the same view model and flag, then runs the body
 * immediately; it never suspends and returns Unit.
 */
package app.imagepicker;

import kotlin.Unit;

import app.base.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetEnabledCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Given to copy as its boolean argument; fixed at construction.
     */
    public final boolean enabled;
    /**
     * Despite its name this is the PhotoViewModel whose state is read and replaced.
     */
    public final PhotoViewModel queue;

    public SetEnabledCoroutine(final PhotoViewModel queue, final boolean enabled, final Continuation continuation) {
        super(2, continuation);
        this.queue = queue;
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SetEnabledCoroutine(this.queue, this.enabled, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetEnabledCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; invoke passes Unit, so this does not throw on the
        // normal path.
        kotlin.ResultKt.throwOnFailure(o);
        final BaseViewModel queue = this.queue;
        // contentFlow is read at run time, and the cast requires it to hold an ImagePickerState.
        queue.processEvent(ImagePickerState.copy((ImagePickerState) queue.contentFlow.getValue(), null, null, this.enabled, 0.0f, null, null, 0, 123));
        return Unit.INSTANCE;
    }
}
