package app.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import viewmodel.EventChanged;

/**
 * Coroutine that copies a changed event model into the view model's content state.
 */
public final class UpdateEventStateCoroutine extends SuspendLambda implements Function2 {
    public final EventViewModel this$0;
    public Object result;

    public UpdateEventStateCoroutine(Continuation completion, EventViewModel eventViewModel) {
        super(2, completion);
        this.this$0 = eventViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UpdateEventStateCoroutine suspendLambda = new UpdateEventStateCoroutine(completion, this.this$0);
        // The emitted value is kept in the frame and read back as an EventChanged on resume.
        suspendLambda.result = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UpdateEventStateCoroutine)create(
                value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(value);
        EventChanged eventChanged = (EventChanged) this.result;
        UpdateEventState updateEventState = (UpdateEventState) this.this$0.contentFlow.getValue();
        // The bitmask 131069 marks which copy arguments keep their old values; only the second
        // argument, the event model, is replaced.
        UpdateEventState eventState = UpdateEventState.copy(updateEventState, null,
                eventChanged.eventModel, null, null, null, null, null, null,
                null, null, false,
                null, null, null, null, null, 131069);
        // The new state is published through processEvent rather than written to the flow
        // directly.
        this.this$0.processEvent(eventState);
        return Unit.INSTANCE;
    }
}
