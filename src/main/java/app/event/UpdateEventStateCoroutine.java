/*
 * Coroutine body that records an incoming event change in the event view model's state. create
 * keeps the emitted value. invokeSuspend reads it as a base.UpdateNumberOfGuest, copies the
 * current UpdateEventState with its event model and passes the copy to processEvent without
 * suspending.
 */
package app.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import base.UpdateNumberOfGuest;

public final class UpdateEventStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventViewModel this$0;
    public Object result;

    public UpdateEventStateCoroutine(Continuation completion, EventViewModel eventViewModel) {
        super(2, completion);
        this.this$0 = eventViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UpdateEventStateCoroutine suspendLambda = new UpdateEventStateCoroutine(completion, this.this$0);
        // The emitted value is kept in the frame and read back as an UpdateNumberOfGuest on resume.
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
        kotlin.ResultKt.throwOnFailure(value);
        // This is the base.UpdateNumberOfGuest imported above, not the int-only app.event class of
        // the same name; a value of any other type throws ClassCastException.
        UpdateNumberOfGuest eventChanged = (UpdateNumberOfGuest) this.result;
        // Every field other than the one replaced is carried over from this snapshot of
        // contentFlow, so the cast requires contentFlow to hold an UpdateEventState.
        UpdateEventState s = (UpdateEventState) this.this$0.contentFlow.getValue();
        // Only the second field, eventUpdate, is replaced by the event model.
        UpdateEventState eventState = s.copy(s.getEvent(),
                eventChanged.getEventModel(), s.getReadyEvent(), s.getCameraName(), s.getSelectedDate(), s.getSelectedTime(), s.getNumberOfGuest(), s.getRevealPhoto(), s.getFilter(), s.getLimitPhotos(), s.getAllowUpload(), s.isLoading(), s.getUserName(), s.getImage(), s.getSubTitle(), s.getGuestCanViewGallery(), s.getEventSuccess());
        this.this$0.processEvent(eventState);
        return Unit.INSTANCE;
    }
}
