/*
 * Coroutine body that stores the captured int in the subscription state: it copies the current
 * contentFlow value with the number in the tenth argument slot and mask 511, then passes the copy
 * to processEvent.
 */
package app.subscription;

import core.Unit;

import coroutine.core.Continuation2;

import coroutine.impl.SuspendLambda;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

public final class UpdateNumberLambda extends SuspendLambda implements Function2 {
    public final SubscriptionViewModel viewModel;
    public final int number;

    public UpdateNumberLambda(SubscriptionViewModel subscriptionViewModel, int number, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
        this.number = number;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new UpdateNumberLambda(this.viewModel, this.number, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new instance's body at once and returns what it returns.
        return ((UpdateNumberLambda) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.l0(obj);
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        subscriptionViewModel.processEvent(
                SubscriptionState.copy(
                        (SubscriptionState) subscriptionViewModel.contentFlow.getValue(), null, null, null,
                        null, null, null, null, false, null, this.number, 511));
        return Unit.INSTANCE;
    }
}
