/*
 * A suspend lambda that writes the captured loading flag into the EventViewModel's
 * UpdateEventState, using the static copy helper and processEvent.
 */
package app.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadingFlagUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $isLoading;
    public final EventViewModel $viewModel;

    public LoadingFlagUpdater(EventViewModel eventViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = eventViewModel;
        this.$isLoading = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadingFlagUpdater(this.$viewModel, this.$isLoading, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingFlagUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EventViewModel eventViewModel = this.$viewModel;
        // Every argument except $isLoading is a null placeholder, and the trailing mask keeps the
        // current values for those. The flag sits in the same slot where EventStateUpdater passes
        // false.
        eventViewModel.processEvent(UpdateEventState.copy((UpdateEventState) eventViewModel.contentFlow.getValue(), null, null, null, null, null, null, null, null, null, null, this.$isLoading, null, null, null, null, null, 129023));
        return Unit.INSTANCE;
    }
}
