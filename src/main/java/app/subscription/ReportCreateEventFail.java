package app.subscription;

import core.Unit;

import base.SendEvent;

import coroutine.core.Continuation2;

import coroutine.impl.SuspendLambda;

import functions.Function1;
import functions.SuspendFunction2;

import coroutines.CoroutineScope;

import ui.runtime.MutableState;
import ui.runtime.ObservableState;

/**
 * Sends a create_event_fail event through onError when the current state records a failed event
 * creation.
 */
public final class ReportCreateEventFail extends SuspendLambda implements SuspendFunction2 {
    public final Function1 $onError;
    public final ObservableState $event;

    public ReportCreateEventFail(
            Function1 function1, MutableState mutableState, Continuation2 continuation) {
        super(2, continuation);
        this.$onError = function1;
        this.$event = mutableState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The cast holds because the constructor only accepts a MutableState.
        MutableState mutableState = (MutableState) this.$event;
        return new ReportCreateEventFail(this.$onError, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReportCreateEventFail reportCreateEventFail = (ReportCreateEventFail) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        reportCreateEventFail.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.l0(obj);
        SubscriptionState subscriptionState = (SubscriptionState) this.$event.getValue();
        // A null failure marker sends nothing, so running this again with no failure has no
        // effect.
        if (subscriptionState.createEventFailed != null) {
            SendEvent sendEvent = new SendEvent("create_event_fail", null);
            this.$onError.invoke(sendEvent);
        }
        return Unit.INSTANCE;
    }
}
