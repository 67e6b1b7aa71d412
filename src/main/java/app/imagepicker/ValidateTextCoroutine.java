package app.imagepicker;

import Ta.C_2;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import gb.n_2;

import yc.D_2;

import z0.V_2;

/**
 * Forwards the current text as a subtitle, but only when the text is non-empty.
 */
public final class ValidateTextCoroutine extends i_2 implements n_2 {
    public final V_2 text;
    public final CreateScheduleViewModel queue;

    public ValidateTextCoroutine(final CreateScheduleViewModel queue, final V_2 text, final e_2 continuation) {
        super(2, continuation);
        this.queue = queue;
        this.text = text;
    }

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new ValidateTextCoroutine(this.queue, this.text, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ValidateTextCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        // Empty text returns early, so an existing subtitle is not cleared by blank input. Null
        // text would throw at length().
        if (((String) this.text.getValue()).length() == 0) {
            return C_2.a;
        }
        this.queue.handleEvent(new UpdateSubTitle((String) this.text.getValue()));
        return C_2.a;
    }
}
