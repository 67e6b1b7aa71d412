package app.imagepicker;

import Ta.C_2;

import Ua.w_2;

import base.BaseViewModel;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import gb.n_2;

import yc.D_2;

/**
 * Replaces both item lists in the current picker state with the shared empty list.
 */
public final class ClearSelectionCoroutine extends i_2 implements n_2 {
    public final PhotoViewModel viewModel;

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new ClearSelectionCoroutine(this.viewModel, continuation);
    }

    public ClearSelectionCoroutine(final PhotoViewModel viewModel, final e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ClearSelectionCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        final BaseViewModel model = this.viewModel;
        final ImagePickerState imagePickerState = (ImagePickerState) model.contentFlow.getValue();
        final w_2 empty = w_2.a;
        // The state is read and written in one step, so a change made between the read and
        // processEvent would be lost.
        model.processEvent(ImagePickerState.copy(imagePickerState, empty, empty, false, 0.0f, null, null, 0, 64));
        return C_2.a;
    }
}
