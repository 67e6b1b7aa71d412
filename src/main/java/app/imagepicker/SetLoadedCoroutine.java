package app.imagepicker;

import Ta.C_2;

import base.BaseViewModel;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import gb.n_2;

import yc.D_2;

/**
 * Marks the picker state by passing Boolean.TRUE in the seventh argument, with mask 95.
 */
public final class SetLoadedCoroutine extends i_2 implements n_2 {
    public final PhotoViewModel queue;

    public SetLoadedCoroutine(final PhotoViewModel queue, final e_2 continuation) {
        super(2, continuation);
        this.queue = queue;
    }

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new SetLoadedCoroutine(this.queue, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetLoadedCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        final BaseViewModel queue = this.queue;
        // It only ever sets TRUE here. Nothing in this coroutine resets the value.
        queue.processEvent(ImagePickerState.copy((ImagePickerState) queue.contentFlow.getValue(), null, null, false, 0.0f, null, Boolean.TRUE, 0, 95));
        return C_2.a;
    }
}
