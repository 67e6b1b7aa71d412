package app.imagepicker;

import java.util.List;

import Ta.C_2;

import base.BaseViewModel;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import gb.n_2;

import yc.D_2;

/**
 * Writes the given list into the first list slot of the current picker state, passing null for the
 * second.
 */
public final class SetSelectedItemsCoroutine extends i_2 implements n_2 {
    public final PhotoViewModel viewModel;
    public final List items;

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new SetSelectedItemsCoroutine(this.viewModel, this.items, continuation);
    }

    public SetSelectedItemsCoroutine(final PhotoViewModel viewModel, final List items, final e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.items = items;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetSelectedItemsCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        final BaseViewModel model = this.viewModel;
        // Mask 126 differs from the mask used for the second slot. Which placeholders are kept
        // depends on the value passed.
        model.processEvent(ImagePickerState.copy((ImagePickerState) model.contentFlow.getValue(), this.items, null, false, 0.0f, null, null, 0, 126));
        return C_2.a;
    }
}
