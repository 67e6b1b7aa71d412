/*
 * Coroutine body that replaces the title of the event held in the view model's current state and
 * pushes the rebuilt state through processEvent. The event copy takes each field from the event
 * itself except the title, and the state copy keeps each of its own fields around the new event,
 * so nothing else changes.
 */
package app.event;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import app.event.model.EventModel;

public final class UpdateEventTitle extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Put into the event copy as given, without any null or empty check here.
     */
    public final String title;

    public final EventViewModel viewModel;

    public UpdateEventTitle(EventViewModel viewModel, String title, Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
        this.title = title;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new UpdateEventTitle(viewModel, title, continuation);
    }

    @Override
    public Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((UpdateEventTitle) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // Only the event's title changes; every other field is carried over.
        UpdateEventState state = (UpdateEventState) viewModel.contentFlow.getValue();
        // The current state must hold a non-null event, because each of its getters is called to
        // fill the copy.
        EventModel e = state.getEvent();
        // title is the thirteenth argument, between getType() and getSubTitle(). The event's own
        // sub-title is kept and is separate from the state's getSubTitle().
        viewModel.processEvent(state.copy(e.copy(e.getId(), e.getCreatedTimeInterval(), e.getExpiredTimeInterval(), e.getAdminId(), e.getParticipants(), e.getPhotoPerPerson(), e.getAlbumId(), e.getHosts(), e.getAllowAdditionalUpload(), e.getGuestCanViewGallery(), e.getNumberOfGuest(), e.getType(), title, e.getSubTitle(), e.getCtaTitle(), e.getAllowLiveActivity(), e.getPaidEvent(), e.getCoverImage(), e.getPreviewStyle(), e.getFilterType(), e.getRevealPhoto(), e.getStatus(), e.getExtraFilters()), state.getEventUpdate(), state.getReadyEvent(), state.getCameraName(), state.getSelectedDate(), state.getSelectedTime(), state.getNumberOfGuest(), state.getRevealPhoto(), state.getFilter(), state.getLimitPhotos(), state.getAllowUpload(), state.isLoading(), state.getUserName(), state.getImage(), state.getSubTitle(), state.getGuestCanViewGallery(), state.getEventSuccess()));
        return Unit.INSTANCE;
    }
}
