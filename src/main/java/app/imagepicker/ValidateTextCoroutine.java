/*
 * Forwards the current value of a text State to the schedule view model as an UpdateSubTitle,
 * skipping empty text. invoke creates a fresh instance through create with the same references and
 * runs the body once, reading the State when the body runs.
 */
package app.imagepicker;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;

public final class ValidateTextCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read as a String; a null value would fail at length().
     */
    public final State text;
    /**
     * The CreateScheduleViewModel that receives the event, despite the field's name.
     */
    public final CreateScheduleViewModel queue;

    public ValidateTextCoroutine(final CreateScheduleViewModel queue, final State text, final Continuation continuation) {
        super(2, continuation);
        this.queue = queue;
        this.text = text;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ValidateTextCoroutine(this.queue, this.text, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ValidateTextCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; invoke passes Unit.
        kotlin.ResultKt.throwOnFailure(o);
        // Empty text sends nothing, so the view model receives no UpdateSubTitle for it.
        if (((String) this.text.getValue()).length() == 0) {
            return Unit.INSTANCE;
        }
        // The State is read a second time here, so the value sent is the one current at this line.
        this.queue.handleEvent(new UpdateSubTitle((String) this.text.getValue()));
        return Unit.INSTANCE;
    }
}
