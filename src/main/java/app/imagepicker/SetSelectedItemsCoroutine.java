/*
 * Replaces the picker's selected items with a given list by copying the PhotoViewModel's current
 * ImagePickerState and handing the copy to processEvent. The list is fixed at construction and
 * carried over by create, so every launch submits the same list.
 */
package app.imagepicker;

import java.util.List;

import kotlin.Unit;

import app.base.BaseViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SetSelectedItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The PhotoViewModel that supplies the current state and receives the new one.
     */
    public final PhotoViewModel viewModel;
    /**
     * Passed to copy as its first argument, with null for the second list argument; compare
     * SetAllItemsCoroutine, which uses the opposite position.
     */
    public final List items;

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SetSelectedItemsCoroutine(this.viewModel, this.items, continuation);
    }

    public SetSelectedItemsCoroutine(final PhotoViewModel viewModel, final List items, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetSelectedItemsCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; the Unit that invoke passes never fails.
        kotlin.ResultKt.throwOnFailure(o);
        final BaseViewModel model = this.viewModel;
        // The cast requires contentFlow to hold an ImagePickerState when the body runs.
        model.processEvent(ImagePickerState.copy((ImagePickerState) model.contentFlow.getValue(), this.items, null, false, 0.0f, null, null, 0, 126));
        return Unit.INSTANCE;
    }
}
