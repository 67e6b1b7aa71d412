/*
 * Initialises event editing at most once per run: if the update state already holds an event
 * update it does nothing; otherwise it starts the EventViewModel from the given EventModel or,
 * when none is given, from the event in the schedule state. With an EventModel, the schedule view
 * model is primed with it before the event view model. Both State values are read at the moment
 * the body runs.
 */
package app.imagepicker;

import app.event.EventViewModel;
import app.event.InitEvent;
import app.event.UpdateEventState;
import app.event.model.EventModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;

public final class LoadItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read as an UpdateEventState; a non-null getEventUpdate() ends the body without sending
     * anything.
     */
    public final State delegate;
    public final CreateScheduleViewModel scheduleViewModel;
    public final EventViewModel cache;
    /**
     * Read as CreateScheduleState, and only when queue is null.
     */
    public final State scheduleState;
    /**
     * May be null; null selects the branch that takes the event from scheduleState.
     */
    public final EventModel queue;

    public LoadItemCoroutine(final EventModel queue, final EventViewModel cache, final CreateScheduleViewModel scheduleViewModel, final State delegate, final State scheduleState, final Continuation continuation) {
        super(2, continuation);
        this.queue = queue;
        this.cache = cache;
        this.scheduleViewModel = scheduleViewModel;
        this.delegate = delegate;
        this.scheduleState = scheduleState;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new LoadItemCoroutine(this.queue, this.cache, this.scheduleViewModel, (State) this.delegate, (State) this.scheduleState, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((LoadItemCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        // This guard keeps an update already in progress from being replaced by a fresh InitEvent.
        if (((UpdateEventState) this.delegate.getValue()).getEventUpdate() != null) {
            return Unit.INSTANCE;
        }
        if (this.queue == null) {
            // Only the event view model is initialised here; scheduleViewModel receives no event
            // on this path.
            this.cache.processAction(new InitEvent(((CreateScheduleState) this.scheduleState.getValue()).getEvent()));
            return Unit.INSTANCE;
        }
        // The same EventModel goes first to the schedule view model as InitArg, then to the event
        // view model as InitEvent.
        this.scheduleViewModel.handleEvent(new InitArg(this.queue));
        this.cache.processAction(new InitEvent(this.queue));
        return Unit.INSTANCE;
    }
}
