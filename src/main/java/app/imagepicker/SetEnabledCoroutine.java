package app.imagepicker;

import Ta.C_2;

import base.BaseViewModel;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import gb.n_2;

import yc.D_2;

/**
 * Copies the current picker state with the given boolean. The other arguments are placeholders
 * selected by mask 123.
 */
public final class SetEnabledCoroutine extends i_2 implements n_2 {
    public final boolean enabled;
    public final PhotoViewModel queue;

    public SetEnabledCoroutine(final PhotoViewModel queue, final boolean enabled, final e_2 continuation) {
        super(2, continuation);
        this.queue = queue;
        this.enabled = enabled;
    }

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new SetEnabledCoroutine(this.queue, this.enabled, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SetEnabledCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        final BaseViewModel queue = this.queue;
        // The boolean travels in the third argument. Other coroutines pass false in that position
        // only as a placeholder.
        queue.processEvent(ImagePickerState.copy((ImagePickerState) queue.contentFlow.getValue(), null, null, this.enabled, 0.0f, null, null, 0, 123));
        return C_2.a;
    }
}
