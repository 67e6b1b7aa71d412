/*
 * A suspend lambda that writes the captured title into the EventViewModel's UpdateEventState and
 * keeps every other field. It uses the full copy and reads each other field back from the current
 * state.
 */
package app.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class TitleStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventViewModel $viewModel;
    public final String $eventTitle;

    public TitleStateUpdater(EventViewModel eventViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = eventViewModel;
        this.$eventTitle = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new TitleStateUpdater(this.$viewModel, this.$eventTitle, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TitleStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EventViewModel eventViewModel = this.$viewModel;
        UpdateEventState state = (UpdateEventState) eventViewModel.contentFlow.getValue();
        // The title goes in the fourth slot, the one ResetFormState fills from getCameraName, so
        // in this state that field holds the event title. All other slots follow the order of the
        // state's getters, and reordering them would move values between fields.
        eventViewModel.processEvent(state.copy(state.getEvent(), state.getEventUpdate(), state.getReadyEvent(), this.$eventTitle, state.getSelectedDate(), state.getSelectedTime(), state.getNumberOfGuest(), state.getRevealPhoto(), state.getFilter(), state.getLimitPhotos(), state.getAllowUpload(), state.isLoading(), state.getUserName(), state.getImage(), state.getSubTitle(), state.getGuestCanViewGallery(), state.getEventSuccess()));
        return Unit.INSTANCE;
    }
}
