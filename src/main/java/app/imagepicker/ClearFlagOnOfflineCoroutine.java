/*
 * Performs one visibility check on a SheetState and may write false into a MutableState it shares
 * with its creator. invoke always goes through create to get a new instance carrying the same
 * references, and then runs the body once with Unit.
 */
package app.imagepicker;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.SheetState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

/**
 * Clears the delegate flag when the queue's isVisible() returns false. The value is written only in that
 * case.
 */
public final class ClearFlagOnOfflineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Must hold a Boolean; this class writes false into it and never reads it.
     */
    public final MutableState delegate;
    /**
     * Despite its name this is a SheetState, queried only through isVisible.
     */
    public final SheetState queue;

    /**
     * Super receives arity 2 to match invoke's two parameters.
     */
    public ClearFlagOnOfflineCoroutine(final SheetState queue, final MutableState delegate, final Continuation continuation) {
        super(2, continuation);
        this.queue = queue;
        this.delegate = delegate;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ClearFlagOnOfflineCoroutine(this.queue, this.delegate, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ClearFlagOnOfflineCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failed resume result as an exception; the Unit passed by invoke never
        // fails.
        kotlin.ResultKt.throwOnFailure(o);
        // Evaluated once when the body runs, with no suspension, so the check and the write happen
        // in the same call.
        if (!this.queue.isVisible()) {
            this.delegate.setValue((Object)false);
        }
        return Unit.INSTANCE;
    }
}
