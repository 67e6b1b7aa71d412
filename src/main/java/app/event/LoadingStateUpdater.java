/*
 * A suspend lambda with the same shape as LoadingFlagUpdater. It reads the current state, builds a
 * copy through the static helper with the captured flag in place, and passes the copy to
 * processEvent.
 */
package app.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Sets whether guests can view the gallery in the event form state.
 */
public final class LoadingStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured at construction and passed on again by create, so every run writes the same value.
     */
    public final boolean $guestCanViewGallery;
    public final EventViewModel $viewModel;

    public LoadingStateUpdater(EventViewModel eventViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = eventViewModel;
        this.$guestCanViewGallery = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LoadingStateUpdater(this.$viewModel, this.$guestCanViewGallery, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadingStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed resume value, so in that case no state is written.
        kotlin.ResultKt.throwOnFailure(obj);
        EventViewModel eventViewModel = this.$viewModel;
        // The mask 98303 clears only bit 15, value 32768, so the sixteenth argument,
        // guestCanViewGallery, is applied. All other fields are kept.
        eventViewModel.processEvent(UpdateEventState.copy((UpdateEventState) eventViewModel.contentFlow.getValue(), null, null, null, null, null, null, null, null, null, null, false, null, null, null, this.$guestCanViewGallery, null, 98303));
        return Unit.INSTANCE;
    }
}
