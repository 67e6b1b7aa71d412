package app.event;

import continuation.Continuation;
import coroutines.CoroutineScope;
import functions.Function2;
import internal.SuspendLambda;
import coroutine.wrapper.CoroutineSingletons;
import lang.Unit;
import app.event.model.EventModel;
import android.support.v4.media.session.ResultChecks;

/**
 * Coroutine body that replaces only the event's title, nesting one copy of the event inside a copy
 * of the UI state.
 */
public final class UpdateEventTitle extends SuspendLambda implements Function2 {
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
        ResultChecks.throwOnFailure(result);
        // The state is read twice; both reads see the same value only if nothing changes it in
        // between. Each mask keeps every field except the one that was given.
        viewModel.processEvent(EventUiState.copy((EventUiState) viewModel.contentFlow.getValue(),
                EventModel.copy(((EventUiState) viewModel.contentFlow.getValue()).event,
                        0L, null, null, 0, null, null, false, false, 0, null,
                        title,
                        null, false, null, null, null, null, 8380415),
                null, null, null, null, null, null, null, null, null,
                false, null, null, null, null, null, 131070));
        // Finishes without suspending; always returns Unit.
        return Unit.INSTANCE;
    }
}
