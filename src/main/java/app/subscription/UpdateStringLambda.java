package app.subscription;

import core.Unit;

import coroutine.core.Continuation2;

import coroutine.impl.SuspendLambda;

import functions.SuspendFunction2;

import coroutines.CoroutineScope;

/**
 * Sets the string field of the current SubscriptionState and pushes the copy through processEvent.
 */
public final class UpdateStringLambda extends SuspendLambda implements SuspendFunction2 {
    public final SubscriptionViewModel viewModel;
    public final String value;

    public UpdateStringLambda(
            SubscriptionViewModel subscriptionViewModel, String str, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
        this.value = str;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // The scope argument is ignored; only the view model and the value are carried over.
        return new UpdateStringLambda(this.viewModel, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateStringLambda) create((CoroutineScope) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.l0(obj);
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        // Reads the latest state and replaces one field. The mask 767 goes with this argument
        // position; it differs from the masks used by the other Update lambdas.
        subscriptionViewModel.processEvent(
                SubscriptionState.copy(
                        (SubscriptionState) subscriptionViewModel.contentFlow.getValue(),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        this.value,
                        0,
                        767));
        return Unit.INSTANCE;
    }
}
