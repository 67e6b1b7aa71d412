/*
 * Checks a SheetState's visibility once and may write false into a MutableState shared with its
 * creator. invoke builds a fresh instance through create, carrying over both references, and then
 * runs the body once with Unit as the resume value.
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
 * Clears the delegate flag when the queue's isVisible() returns false. If it returns true, nothing is
 * written.
 */
public final class ResetFlagWhenOfflineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Expected to hold a Boolean; written here, never read.
     */
    public final MutableState delegate;
    /**
     * A SheetState in spite of its name, used only for isVisible.
     */
    public final SheetState queue;

    /**
     * Arity 2 in super matches the two arguments of invoke.
     */
    public ResetFlagWhenOfflineCoroutine(final SheetState queue, final MutableState delegate, final Continuation continuation) {
        super(2, continuation);
        this.queue = queue;
        this.delegate = delegate;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ResetFlagWhenOfflineCoroutine(this.queue, this.delegate, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ResetFlagWhenOfflineCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if the resume value is a failure; invoke always passes Unit, which is not.
        kotlin.ResultKt.throwOnFailure(o);
        // A single read with no suspension, so the check and any write happen within the same
        // call.
        if (!this.queue.isVisible()) {
            this.delegate.setValue((Object)false);
        }
        return Unit.INSTANCE;
    }
}
