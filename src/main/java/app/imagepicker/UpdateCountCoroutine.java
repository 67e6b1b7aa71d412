/*
 * Turns a shared Boolean flag on once a count State is positive, checking both values a single
 * time when the body runs. invoke creates a fresh instance via create with the same two State
 * references and runs the body immediately with Unit.
 */
package app.imagepicker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class UpdateCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read as a Number and compared as an int.
     */
    public final State count;
    /**
     * Holds a Boolean that this class reads and may set to true; it never sets it back to false.
     */
    public final MutableState queue;

    public UpdateCountCoroutine(final State count, final MutableState queue, final Continuation continuation) {
        super(2, continuation);
        this.count = count;
        this.queue = queue;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new UpdateCountCoroutine(this.count, this.queue, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((UpdateCountCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result; invoke passes Unit.
        kotlin.ResultKt.throwOnFailure(o);
        // A write happens only on a change from false to true: a count of 3 with the flag false
        // sets it; a count of 0, or a flag already true, leaves it untouched. A null flag value
        // would fail when unboxed.
        if (((Number) this.count.getValue()).intValue() > 0 && !(Boolean) this.queue.getValue()) {
            this.queue.setValue((Object)true);
        }
        return Unit.INSTANCE;
    }
}
