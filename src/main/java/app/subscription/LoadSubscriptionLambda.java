/*
 * Runs for each PurchaseState handed to it: logs the state under a fixed tag, then starts a
 * PurchaseStateHandler for that state and the view model on the view model's scope with the IO
 * dispatcher. The state travels from invoke through create into the item field, which
 * invokeSuspend reads back.
 */
package app.subscription;

import cyneza.PurchaseState;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import timber.log.Timber;

import kotlin.jvm.functions.Function2;

import java.util.Objects;

public final class LoadSubscriptionLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create to the incoming PurchaseState; stays null on an instance built only by the
     * constructor.
     */
    public Object item;
    public final SubscriptionViewModel viewModel;

    public LoadSubscriptionLambda(SubscriptionViewModel subscriptionViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        LoadSubscriptionLambda loadSubscriptionLambda = new LoadSubscriptionLambda(this.viewModel, continuation2);
        loadSubscriptionLambda.item = obj;
        return loadSubscriptionLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to PurchaseState, so any other type fails here with
        // ClassCastException.
        LoadSubscriptionLambda loadSubscriptionLambda = (LoadSubscriptionLambda) create((PurchaseState) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadSubscriptionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        PurchaseState purchaseState = (PurchaseState) this.item;
        Timber.Forest logger = Timber.Forest;
        // Timber applies this tag only to the next log call, which is the one below.
        logger.tag("SubscriptionViewModel");
        logger.d(Objects.toString(purchaseState), new Object[0]);
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        subscriptionViewModel.getClass();
        // Handling runs in a separate coroutine tied to the view model's lifetime; this body
        // returns right after launching it.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(subscriptionViewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new PurchaseStateHandler(purchaseState, subscriptionViewModel).invoke(s, c));
        return Unit.INSTANCE;
    }
}
