/*
 * Empties the picker's two item lists by copying the PhotoViewModel's current ImagePickerState
 * with new values and handing the copy to processEvent. invoke makes a fresh instance through
 * create and runs the body at once; with no suspension point, one call reads, copies and submits
 * the state, then returns Unit.
 */
package app.imagepicker;

import kotlin.Unit;

import app.base.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClearSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the current state and target of the new one.
     */
    public final PhotoViewModel viewModel;

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ClearSelectionCoroutine(this.viewModel, continuation);
    }

    public ClearSelectionCoroutine(final PhotoViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ClearSelectionCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; the Unit that invoke passes never fails.
        kotlin.ResultKt.throwOnFailure(o);
        // Held as BaseViewModel, the type through which contentFlow and processEvent are reached.
        final BaseViewModel model = this.viewModel;
        // Read when the body runs, so the copy starts from the latest state; the cast requires the
        // flow to hold an ImagePickerState.
        final ImagePickerState imagePickerState = (ImagePickerState) model.contentFlow.getValue();
        // One empty list instance is passed for both list arguments of copy.
        final java.util.List empty = kotlin.collections.CollectionsKt.emptyList();
        model.processEvent(ImagePickerState.copy(imagePickerState, empty, empty, false, 0.0f, null, null, 0, 64));
        return Unit.INSTANCE;
    }
}
