/*
 * Coroutine body that writes a boolean into the view model's state. It reads the current
 * SubscriptionState from contentFlow, builds a copy carrying the captured enabled value with mask
 * 895, and passes that copy to processEvent. UpdateItemLambda, UpdateNumberLambda and
 * UpdateStringLambda follow the same pattern with another argument slot and mask.
 */
package app.subscription;

import core.Unit;

import coroutine.core.Continuation2;

import coroutine.impl.SuspendLambda;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

public final class UpdateFlagLambda extends SuspendLambda implements Function2 {
    public final SubscriptionViewModel viewModel;
    public final boolean enabled;

    public UpdateFlagLambda(
            SubscriptionViewModel subscriptionViewModel, boolean enabled, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
        this.enabled = enabled;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new UpdateFlagLambda(this.viewModel, this.enabled, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFlagLambda) create((CoroutineScope) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.l0(obj);
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        // The current value is read when the body runs, so the copy starts from whatever
        // contentFlow holds at that moment.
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
                        this.enabled,
                        null,
                        0,
                        895));
        return Unit.INSTANCE;
    }
}
