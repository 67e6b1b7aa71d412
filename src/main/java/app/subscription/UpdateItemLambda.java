package app.subscription;

import app.event.model.EventModel;

import core.Unit;

import coroutine.core.Continuation2;

import coroutine.impl.SuspendLambda;

import functions.SuspendFunction2;

import coroutines.CoroutineScope;

/**
 * Replaces the event model in the current SubscriptionState and pushes the copy through
 * processEvent.
 */
public final class UpdateItemLambda extends SuspendLambda implements SuspendFunction2 {
    public final SubscriptionViewModel viewModel;
    public final EventModel item;

    public UpdateItemLambda(
            SubscriptionViewModel subscriptionViewModel, EventModel eventModel, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
        this.item = eventModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new UpdateItemLambda(this.viewModel, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateItemLambda) create((CoroutineScope) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.l0(obj);
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        // Copy based on the current state; only the item slot is filled, and 1007 is the mask
        // paired with that slot.
        subscriptionViewModel.processEvent(
                SubscriptionState.copy(
                        (SubscriptionState) subscriptionViewModel.contentFlow.getValue(),
                        null,
                        null,
                        null,
                        null,
                        this.item,
                        null,
                        null,
                        false,
                        null,
                        0,
                        1007));
        return Unit.INSTANCE;
    }
}
