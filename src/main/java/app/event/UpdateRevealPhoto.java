package app.event;

import continuation.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import internal.SuspendLambda;
import coroutine.wrapper.CoroutineSingletons;
import lang.Unit;
import android.support.v4.media.session.ResultChecks;
import photography.event.photo.sharing.data.RevealPhoto;

/**
 * Coroutine body that stores the given photo into the current UI state, keeping all other fields
 * from the latest value.
 */
public final class UpdateRevealPhoto extends SuspendLambda implements Function2 {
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
        return new UpdateRevealPhoto(viewModel, photo, continuation);
    }

    @Override
    public Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((UpdateRevealPhoto) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        // The state is read when this runs, not when the job was created, so updates made in
        // between are preserved; the last number is the copy's field-keep mask.
        viewModel.processEvent(EventUiState.copy((EventUiState) viewModel.contentFlow.getValue(),
                null, null, null, null, null,
                null, null,
                photo,
                null, null, false, null, null, null, null, null, 130943));
        // Finishes without suspending; the result is always Unit.
        return Unit.INSTANCE;
    }
}
