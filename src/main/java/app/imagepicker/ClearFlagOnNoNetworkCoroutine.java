/*
 * A single-pass coroutine that reads one SheetState and conditionally writes a shared
 * MutableState. Every call to invoke goes through create, which copies the two references into a
 * new instance, then runs invokeSuspend immediately with Unit as the resume value.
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
 * Writes false to the queue flag when the sheet state's isVisible() returns false. Otherwise nothing is
 * written.
 */
public final class ClearFlagOnNoNetworkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Expected to hold a Boolean; owned outside this class and only ever set to false from here.
     */
    public final MutableState queue;
    public final SheetState sheetState;

    /**
     * Arity 2 in super matches the scope-and-continuation pair that invoke receives.
     */
    public ClearFlagOnNoNetworkCoroutine(final SheetState sheetState, final MutableState queue, final Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.queue = queue;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ClearFlagOnNoNetworkCoroutine(this.sheetState, this.queue, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ClearFlagOnNoNetworkCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws the stored exception if resumed with a failed result; Unit from invoke passes
        // through.
        kotlin.ResultKt.throwOnFailure(o);
        // Checked once per run; a sheet that is still visible leaves queue exactly as it was, with
        // no write at all.
        if (!this.sheetState.isVisible()) {
            this.queue.setValue((Object)false);
        }
        return Unit.INSTANCE;
    }
}
