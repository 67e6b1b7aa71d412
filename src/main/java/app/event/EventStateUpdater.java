/*
 * A suspend lambda that stores a given event model in the EventViewModel's form state. It reads
 * the current UpdateEventState from contentFlow, builds a copy that carries the event item, and
 * hands that copy to processEvent.
 */
package app.event;

import app.event.model.EventModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EventStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventModel $eventItem;
    public final EventViewModel $viewModel;

    public EventStateUpdater(EventViewModel eventViewModel, EventModel eventModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = eventViewModel;
        this.$eventItem = eventModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new EventStateUpdater(this.$viewModel, this.$eventItem, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EventStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        EventViewModel eventViewModel = this.$viewModel;
        // The nulls and the false are placeholders in the static copy helper's argument list. The
        // trailing int decides which of them replace current fields, so a change to any argument
        // position has to keep this mask in step.
        eventViewModel.processEvent(UpdateEventState.copy((UpdateEventState) eventViewModel.contentFlow.getValue(), null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, this.$eventItem, 65535));
        return Unit.INSTANCE;
    }
}
