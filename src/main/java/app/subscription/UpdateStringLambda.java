/*
 * Coroutine body that stores the captured string in the subscription state: it copies the current
 * contentFlow value with the string in the ninth argument slot and mask 767, then hands the copy
 * to processEvent.
 */
package app.subscription;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class UpdateStringLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscriptionViewModel viewModel;
    /**
     * String placed into the copy on every run of the body.
     */
    public final String value;

    public UpdateStringLambda(
            SubscriptionViewModel subscriptionViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = subscriptionViewModel;
        this.value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a new instance from the view model and string; the received argument is dropped.
        return new UpdateStringLambda(this.viewModel, this.value, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateStringLambda) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before the state is read.
        kotlin.ResultKt.throwOnFailure(obj);
        SubscriptionViewModel subscriptionViewModel = this.viewModel;
        // Reading contentFlow when the body runs makes the copy start from the latest state.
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
