/*
 * Coroutine body that sets the reveal-photo choice in the event view model's current state and
 * sends the copy to processEvent. Each invoke builds a fresh instance holding the same view model
 * and photo, and the body finishes in one pass without suspending.
 */
package app.event;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import photography.event.photo.sharing.data.RevealPhoto;

public final class UpdateRevealPhoto extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Placed unchanged as the eighth argument of the state copy, right after getNumberOfGuest().
     */
    public final RevealPhoto photo;

    public final EventViewModel viewModel;

    public UpdateRevealPhoto(EventViewModel viewModel, RevealPhoto photo,
                             Continuation continuation) {
        super(2, continuation);

        this.viewModel = viewModel;
        this.photo = photo;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // The value passed to create is ignored, and the new instance keeps only the continuation
        // besides the captured fields.
        return new UpdateRevealPhoto(viewModel, photo, continuation);
    }

    @Override
    public Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((UpdateRevealPhoto) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The state is read when this runs, not when the job was created, so updates made in
        // between are preserved; only revealPhoto changes (the lowered copy mask 130943).
        UpdateEventState state = (UpdateEventState) viewModel.contentFlow.getValue();
        // Each other argument is read back from the same state object, so the event, loading flag
        // and remaining fields are copied as they stand.
        viewModel.processEvent(state.copy(state.getEvent(), state.getEventUpdate(), state.getReadyEvent(), state.getCameraName(), state.getSelectedDate(), state.getSelectedTime(), state.getNumberOfGuest(), photo, state.getFilter(), state.getLimitPhotos(), state.getAllowUpload(), state.isLoading(), state.getUserName(), state.getImage(), state.getSubTitle(), state.getGuestCanViewGallery(), state.getEventSuccess()));
        return Unit.INSTANCE;
    }
}
