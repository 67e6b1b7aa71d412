package app.imagepicker;

import Ta.C_2;

import base.BaseViewModel;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import gb.n_2;

import yc.D_2;

/**
 * Puts the query string into the current picker state. The remaining arguments are placeholders
 * under mask 111.
 */
public final class SetQueryCoroutine extends i_2 implements n_2 {
    public final PhotoViewModel viewModel;
    public final String query;

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new SetQueryCoroutine(this.viewModel, this.query, continuation);
    }

    public SetQueryCoroutine(final PhotoViewModel viewModel, final String query, final e_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetQueryCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        final BaseViewModel model = this.viewModel;
        // The query is passed through as given. Whether it is null or empty is not checked here.
        model.processEvent(ImagePickerState.copy((ImagePickerState) model.contentFlow.getValue(), null, null, false, 0.0f, this.query, null, 0, 111));
        return C_2.a;
    }
}
