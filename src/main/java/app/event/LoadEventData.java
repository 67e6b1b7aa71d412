/*
 * Coroutine body that prepares an event screen only once. If the UI state already holds an event,
 * it does nothing. Otherwise, an event with a positive expiry interval is sent as init actions to
 * the camera and event view models, and any other event shows an error toast and navigates back.
 * create rebuilds the lambda from the same captured values for each run, and invoke runs the body
 * straight through without suspending.
 */
package app.event;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import android.content.Context;
import kotlin.ResultKt;
import androidx.navigation.NavHostController;
import app.event.model.EventModel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class LoadEventData extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventModel event;

    public final CameraViewModel cameraViewModel;

    public final EventViewModel viewModel;

    public final NavHostController tracker;

    /**
     * Declared as State but only ever set from the constructor's MutableState, which the cast in
     * create depends on.
     */
    public final State uiState;

    public final Context context;

    public LoadEventData(EventModel event, CameraViewModel cameraViewModel, EventViewModel viewModel,
                         NavHostController tracker, MutableState uiState, Context context,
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
        // The incoming value is ignored, and the new instance takes only the fresh continuation.
        return new LoadEventData(event, cameraViewModel, viewModel, tracker, (MutableState) uiState, context, continuation);
    }

    @Override
    public Object invoke(java.lang.Object scope, java.lang.Object continuation) {
        return ((LoadEventData) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // already loaded
        if(((EventModel)uiState.getValue()) != null)
            return Unit.INSTANCE;

        // A zero or negative expiry interval counts as unusable event data and leads to the error
        // branch.
        if(event.getExpiredTimeInterval() > 0L){
            // The camera model is initialised before the event model, both with the same event.
            cameraViewModel.handleAction(new InitArg(event));
            viewModel.processAction(new InitEvent(event));
        } else {
            // A new main-dispatcher scope ensures the toast is shown on the main thread, whichever
            // dispatcher runs this body.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new ShowErrorToast(context, null));
            // Goes back right after the launch, without waiting for the toast to appear.
            tracker.popBackStack();
        }

        return Unit.INSTANCE;
    }
}
