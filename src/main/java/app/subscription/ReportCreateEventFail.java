/*
 * Effect body that checks the subscription state once and, if creating an event has failed,
 * reports a create_event_fail SendEvent through the onError callback. It reads the state when it
 * runs, so each launch reports again while the failure value stays non-null.
 */
package app.subscription;

import kotlin.Unit;

import base.SendEvent;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class ReportCreateEventFail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $onError;
    /**
     * Held as State, but the constructor accepts only a MutableState, which is why create can cast
     * it back.
     */
    public final State $event;

    public ReportCreateEventFail(
            Function1 function1, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$onError = function1;
        this.$event = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = (MutableState) this.$event;
        return new ReportCreateEventFail(this.$onError, mutableState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument, the coroutine scope, is only cast and then dropped by create.
        ReportCreateEventFail reportCreateEventFail = (ReportCreateEventFail) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        reportCreateEventFail.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        SubscriptionState subscriptionState = (SubscriptionState) this.$event.getValue();
        // A null createEventFailed means no failure, and nothing is sent.
        if (subscriptionState.getCreateEventFailed() != null) {
            SendEvent sendEvent = new SendEvent("create_event_fail", null);
            this.$onError.invoke(sendEvent);
        }
        return Unit.INSTANCE;
    }
}
