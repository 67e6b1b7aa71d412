/*
 * Replaces the picker's item list with a given one by copying the PhotoViewModel's current
 * ImagePickerState and passing the copy to processEvent. The list is fixed at construction and
 * reused by every instance that create makes, so relaunching submits the same list again.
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

public final class SetAllItemsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of the current state and receiver of the new one.
     */
    public final PhotoViewModel viewModel;
    /**
     * Passed to copy as its second argument; the first list argument is null.
     */
    public final List items;

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SetAllItemsCoroutine(this.viewModel, this.items, continuation);
    }

    public SetAllItemsCoroutine(final PhotoViewModel viewModel, final List items, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetAllItemsCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; the Unit passed by invoke never fails.
        kotlin.ResultKt.throwOnFailure(o);
        final BaseViewModel model = this.viewModel;
        // The state is read from contentFlow at the moment the body runs, so the copy is based on
        // whatever value is current then.
        model.processEvent(ImagePickerState.copy((ImagePickerState) model.contentFlow.getValue(), null, this.items, false, 0.0f, null, null, 0, 125));
        return Unit.INSTANCE;
    }
}
