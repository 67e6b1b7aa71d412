package app.imagepicker;

import Ta.C_2;

import base.BaseViewModel;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import gb.n_2;

import yc.D_2;

/**
 * Copies the current picker state with a new float scale value. The other arguments are
 * placeholders chosen by mask 119.
 */
public final class SetScaleCoroutine extends i_2 implements n_2 {
    public final float scale;
    public final PhotoViewModel delegate;

    public SetScaleCoroutine(final PhotoViewModel delegate, final float scale, final e_2 continuation) {
        super(2, continuation);
        this.delegate = delegate;
        this.scale = scale;
    }

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new SetScaleCoroutine(this.delegate, this.scale, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetScaleCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        final BaseViewModel delegate = this.delegate;
        // Because the state is read here rather than captured, the copy starts from whatever state
        // is current when the coroutine runs.
        delegate.processEvent(ImagePickerState.copy((ImagePickerState) delegate.contentFlow.getValue(), null, null, false, this.scale, null, null, 0, 119));
        return C_2.a;
    }
}
