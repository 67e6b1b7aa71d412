/*
 * Submits a copy of the PhotoViewModel's current ImagePickerState that carries a stored query
 * string. invoke makes a fresh instance through create with the same view model and query and runs
 * the body at once; it does not suspend, so one call completes the update.
 */
package app.imagepicker;

import kotlin.Unit;

import app.base.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoViewModel viewModel;
    /**
     * Passed to copy as its String argument; fixed at construction, so every relaunch sends the
     * same text.
     */
    public final String query;

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SetQueryCoroutine(this.viewModel, this.query, continuation);
    }

    public SetQueryCoroutine(final PhotoViewModel viewModel, final String query, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetQueryCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; invoke passes Unit.
        kotlin.ResultKt.throwOnFailure(o);
        final BaseViewModel model = this.viewModel;
        // The state is read from contentFlow when the body runs; the cast requires an
        // ImagePickerState there.
        model.processEvent(ImagePickerState.copy((ImagePickerState) model.contentFlow.getValue(), null, null, false, 0.0f, this.query, null, 0, 111));
        return Unit.INSTANCE;
    }
}
