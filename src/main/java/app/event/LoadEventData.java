package app.event;

import continuation.Continuation;
import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;
import dispatchers.MainDispatcherLoader;
import functions.Function2;
import internal.SuspendLambda;
import coroutine.wrapper.CoroutineSingletons;
import lang.Unit;
import android.content.Context;
import android.support.v4.media.session.ResultChecks;
import api.ApiService;
import app.event.model.EventModel;
import state.MutableState;
import state.ObservableState;

/**
 * Coroutine body that starts the camera and event view models for an event, or reports a load
 * failure.
 */
public final class LoadEventData extends SuspendLambda implements Function2 {
    public final EventModel event;

    public final CameraViewModel cameraViewModel;

    public final EventViewModel viewModel;

    public final ApiService tracker;

    public final ObservableState uiState;

    public final Context context;

    public LoadEventData(EventModel event, CameraViewModel cameraViewModel, EventViewModel viewModel,
                         ApiService tracker, MutableState uiState, Context context,
                         Continuation continuation) {
        super(2, continuation);

        this.event = event;
        this.cameraViewModel = cameraViewModel;
        this.viewModel = viewModel;
        this.tracker = tracker;
        this.uiState = uiState;
        this.context = context;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new LoadEventData(event, cameraViewModel, viewModel, tracker, (MutableState) uiState, context, continuation);
    }

    @Override
    public Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((LoadEventData) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);

        // already loaded
        if(((EventModel)uiState.getValue()) != null)
            return Unit.INSTANCE;

        // A zero or negative expiry counts as invalid data; a valid event initialises both view
        // models, the camera first.
        if(event.expiredTimeInterval > 0L){
            cameraViewModel.handleAction(new InitArg(event));
            viewModel.processAction(new InitEvent(event));
        } else {
            // Runs in its own main-dispatcher scope, because the toast has to be shown on the UI
            // thread whatever this body runs on.
            CoroutineBuilders.launch(
                    CoroutineBuilders.CoroutineScope(MainDispatcherLoader.dispatcher), null, 0,
                    new ShowErrorToast(context, null), 3);
            // Logged right after the launch, without waiting for the toast to appear.
            tracker.trackLoadFailure();
        }

        return Unit.INSTANCE;
    }
}
