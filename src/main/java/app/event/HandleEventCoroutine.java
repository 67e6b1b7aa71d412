package app.event;

import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.Logger2;

import reporting.ErrorReporter;

import viewmodel.UpdateEvent;

/**
 * Coroutine that applies an UpdateEvent to the content state and, for instant events, starts a
 * photo import.
 */
public final class HandleEventCoroutine extends SuspendLambda implements Function2 {
    public final EventViewModel viewModel;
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
        android.support.v4.media.session.b_2.l0(value);
        UpdateEvent updateEvent = (UpdateEvent) this.result;
        Logger2 logger = Logger2.INSTANCE;
        // The logging and report calls take no event data, so the toString result is discarded.
        logger.tag("UpdateEventViewModel");
        Objects.toString(updateEvent.eventModel);
        ErrorReporter.report();
        UpdateEventState updateEventState = (UpdateEventState) this.viewModel.contentFlow.getValue();
        // Bitmask 131068 leaves the first two arguments to be replaced, both set to the incoming
        // event model.
        UpdateEventState eventState = UpdateEventState.copy(updateEventState,
                updateEvent.eventModel, updateEvent.eventModel, null, null, null,
                null, null, null, null, null, false,
                null, null, null, null, null, 131068);
        // State is published before the import starts, so the import sees the new event.
        this.viewModel.processEvent(eventState);
        // Only instant events launch an import, on the view model scope and the dispatcher held in
        // yc.M_2.b.
        if(updateEvent.isInstant) {
            NoOpEventAction action = NoOpEventAction.INSTANCE;
            EventViewModel eventViewModel = this.viewModel;
            CoroutineScope viewModelScope = androidx.lifecycle.a0_2.j(eventViewModel);
            CoroutineContext dispatcher = yc.M_2.b;
            ImportPhoto suspendLambda = new ImportPhoto(eventViewModel, null, null,
                    action, null);
            yc.E_2.v(viewModelScope, dispatcher, 0,
                    suspendLambda, 2);
        }
        return Unit.INSTANCE;
    }
}
