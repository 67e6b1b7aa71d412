/*
 * Runs as a one-shot coroutine body that checks a Compose sheet state once and may write to a
 * shared MutableState. invoke builds a fresh instance through create and runs invokeSuspend
 * straight away, so each launch starts from a new object holding the same two references.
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
 * Clears the flag when the sheet state's isVisible() returns false, and leaves it unchanged otherwise.
 */
public final class ClearFlagOnDisconnectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Shared with whoever built this coroutine; it must hold a Boolean, since false is the only
     * value written here.
     */
    public final MutableState flag;
    public final SheetState sheetState;

    /**
     * The arity 2 given to super matches invoke's two arguments, a scope and a continuation.
     */
    public ClearFlagOnDisconnectCoroutine(final SheetState sheetState, final MutableState flag, final Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.flag = flag;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ClearFlagOnDisconnectCoroutine(this.sheetState, this.flag, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((ClearFlagOnDisconnectCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; on the first run the argument is
        // Unit, so this passes.
        kotlin.ResultKt.throwOnFailure(o);
        // isVisible is read once, at the moment the body runs; a later change in the sheet writes
        // nothing unless the coroutine is launched again.
        if (!this.sheetState.isVisible()) {
            this.flag.setValue((Object)false);
        }
        return Unit.INSTANCE;
    }
}
