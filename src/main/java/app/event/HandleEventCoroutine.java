/*
 * Coroutine body that applies one incoming UpdateEvent to the event view model. create stores the
 * emitted value in result. invokeSuspend logs its event model, copies the current UpdateEventState
 * from contentFlow with the new model and hands the copy to processEvent. For instant events it
 * then starts a photo import and returns without waiting for it.
 */
package app.event;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import base.UpdateEvent;

public final class HandleEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventViewModel viewModel;
    /**
     * Holds the argument given to create; invokeSuspend reads it back as an UpdateEvent, so any
     * other type fails with ClassCastException.
     */
    public Object result;

    public HandleEventCoroutine(Continuation completion, EventViewModel eventViewModel) {
        super(2, completion);
        this.viewModel = eventViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HandleEventCoroutine suspendLambda = new HandleEventCoroutine(completion, this.viewModel);
        suspendLambda.result = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((HandleEventCoroutine)create(
                value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        UpdateEvent updateEvent = (UpdateEvent) this.result;
        // Sets the tag used by the next Timber log call, so it must come right before the d call
        // below.
        timber.log.Timber.Forest.tag("UpdateEventViewModel");
        timber.log.Timber.Forest.d(Objects.toString(updateEvent.getEventModel()), new Object[0]);
        // contentFlow must already hold an UpdateEventState; its current value is the base for the
        // copy.
        UpdateEventState s = (UpdateEventState) this.viewModel.contentFlow.getValue();
        // Only the first two fields change, both to the incoming event model.
        UpdateEventState eventState = s.copy(updateEvent.getEventModel(), updateEvent.getEventModel(), s.getReadyEvent(), s.getCameraName(), s.getSelectedDate(), s.getSelectedTime(), s.getNumberOfGuest(), s.getRevealPhoto(), s.getFilter(), s.getLimitPhotos(), s.getAllowUpload(), s.isLoading(), s.getUserName(), s.getImage(), s.getSubTitle(), s.getGuestCanViewGallery(), s.getEventSuccess());
        this.viewModel.processEvent(eventState);
        // Only instant events launch an import, on the view model scope and the IO dispatcher.
        if(updateEvent.isInstant()) {
            kotlin.jvm.functions.Function1 action = NoOpEventActionKt.getNoOpEventAction();
            EventViewModel eventViewModel = this.viewModel;
            CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(eventViewModel);
            CoroutineContext dispatcher = kotlinx.coroutines.Dispatchers.getIO();
            ImportPhoto importPhoto = new ImportPhoto(eventViewModel, null, null,
                    action);
            // The job is not joined, so this coroutine completes while the import may still be
            // running; being launched in the view model scope, the import is cancelled with that
            // scope, not with this coroutine.
            kotlinx.coroutines.BuildersKt.launch(viewModelScope, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, completion) -> importPhoto.run(completion));
        }
        return Unit.INSTANCE;
    }
}
