package app.imagepicker;

import app.event.EventViewModel;
import app.event.InitEvent;
import app.event.UpdateEventState;
import app.event.model.EventModel;

import Ta.C_2;

import Xa.e_2;

import Ya.a_2;

import Za.i_2;

import gb.n_2;

import yc.D_2;

import z0.P0_2;
import z0.V_2;

/**
 * Starts the schedule screen from either a given model or the current state. It does nothing once
 * an update is already present.
 */
public final class LoadItemCoroutine extends i_2 implements n_2 {
    public final P0_2 delegate;
    public final CreateScheduleViewModel scheduleViewModel;
    public final EventViewModel cache;
    public final P0_2 scheduleState;
    public final EventModel queue;

    public LoadItemCoroutine(final EventModel queue, final EventViewModel cache, final CreateScheduleViewModel scheduleViewModel, final V_2 delegate, final V_2 scheduleState, final e_2 continuation) {
        super(2, continuation);
        this.queue = queue;
        this.cache = cache;
        this.scheduleViewModel = scheduleViewModel;
        this.delegate = delegate;
        this.scheduleState = scheduleState;
    }

    @Override
    public final e_2 create(final Object o, final e_2 continuation) {
        return new LoadItemCoroutine(this.queue, this.cache, this.scheduleViewModel, (V_2) this.delegate, (V_2) this.scheduleState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadItemCoroutine) this.create((D_2) o, (e_2) o2)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final a_2 coroutine_SUSPENDED = a_2.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(o);
        // A non-null eventUpdate means initialisation already happened. Returning here keeps a
        // relaunch from overwriting it.
        if (((UpdateEventState) this.delegate.getValue()).eventUpdate != null) {
            return C_2.a;
        }
        // Without a queued model, the cache is seeded from the event already held in the schedule
        // state. The schedule view model is not told in this case.
        if (this.queue == null) {
            this.cache.processAction(new InitEvent(((CreateScheduleState) this.scheduleState.getValue()).event));
            return C_2.a;
        }
        // The schedule view model gets the model before the cache does. Both receive the same
        // instance.
        this.scheduleViewModel.handleEvent(new InitArg(this.queue));
        this.cache.processAction(new InitEvent(this.queue));
        return C_2.a;
    }
}
