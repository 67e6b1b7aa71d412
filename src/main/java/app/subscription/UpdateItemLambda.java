/*
 * Coroutine body that puts the captured EventModel into the subscription state: it copies the
 * current contentFlow value with the item in the fifth argument slot and mask 1007, and gives the
 * result to processEvent.
 */
package app.subscription;

import app.event.model.EventModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateItemLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionViewModel viewModel;
    /**
     * The EventModel handed to SubscriptionState.copy each time the body runs.
     */
    public final EventModel item;

    public UpdateItemLambda(
            SubscriptionViewModel subscriptionViewModel, EventModel eventModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
        this.item = eventModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Drops the received argument; only the view model and item are carried over.
        return new UpdateItemLambda(this.viewModel, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for the given continuation and runs its body right away,
        // returning its result.
        return ((UpdateItemLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before any state is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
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
