/*
 * A suspend lambda that clears one field of the EventViewModel's UpdateEventState and keeps the
 * rest. It rebuilds the state through the full copy, with null in the third slot, the slot
 * TitleStateUpdater fills from getReadyEvent.
 */
package app.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ResetFormState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventViewModel $viewModel;

    public ResetFormState(Continuation continuation, EventViewModel eventViewModel) {
        super(2, continuation);
        this.$viewModel = eventViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ResetFormState(continuation, this.$viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetFormState) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EventViewModel eventViewModel = this.$viewModel;
        UpdateEventState state = (UpdateEventState) eventViewModel.contentFlow.getValue();
        // Each other argument is read from the one snapshot taken just above. The state passed to
        // processEvent therefore reflects contentFlow at that read, not any later value.
        eventViewModel.processEvent(state.copy(state.getEvent(), state.getEventUpdate(), null, state.getCameraName(), state.getSelectedDate(), state.getSelectedTime(), state.getNumberOfGuest(), state.getRevealPhoto(), state.getFilter(), state.getLimitPhotos(), state.getAllowUpload(), state.isLoading(), state.getUserName(), state.getImage(), state.getSubTitle(), state.getGuestCanViewGallery(), state.getEventSuccess()));
        return Unit.INSTANCE;
    }
}
