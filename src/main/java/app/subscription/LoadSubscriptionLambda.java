package app.subscription;

import cyneza.PurchaseState;

import coroutine.core.Continuation2;

import core.Unit;

import coroutine.impl.SuspendLambda;

import app.logging.Logger2;

import app.reporting.ErrorReporter;

import coroutines.CoroutineBuilders;
import coroutines.Dispatchers;

import functions.SuspendFunction2;

import java.util.Objects;

/**
 * Logs each purchase state, then hands it to a PurchaseStateHandler on the IO dispatcher.
 */
public final class LoadSubscriptionLambda extends SuspendLambda implements SuspendFunction2 {
    public Object item;
    public final SubscriptionViewModel viewModel;

    public LoadSubscriptionLambda(SubscriptionViewModel subscriptionViewModel, Continuation2 continuation2) {
        super(2, continuation2);
        this.viewModel = subscriptionViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // A fresh instance per invocation carries the received state in item.
        LoadSubscriptionLambda loadSubscriptionLambda = new LoadSubscriptionLambda(this.viewModel, continuation2);
        loadSubscriptionLambda.item = obj;
        return loadSubscriptionLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs synchronously and always returns Unit; the work itself continues in the launched
        // coroutine.
        LoadSubscriptionLambda loadSubscriptionLambda = (LoadSubscriptionLambda) create((PurchaseState) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        loadSubscriptionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.l0(obj);
        PurchaseState purchaseState = (PurchaseState) this.item;
        Logger2 logger = Logger2.INSTANCE;
        logger.tag("SubscriptionViewModel");
        // Result discarded; only the logging and report calls are kept.
        Objects.toString(purchaseState);
        ErrorReporter.report();
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        subscriptionViewModel.getClass();
        // Launched in the view model's scope, so the handler is tied to the view model's lifetime.
        CoroutineBuilders.launch(androidx.lifecycle.a0_2.j(subscriptionViewModel), Dispatchers.IO, 0, new PurchaseStateHandler(purchaseState, subscriptionViewModel, null), 2);
        return Unit.INSTANCE;
    }
}
