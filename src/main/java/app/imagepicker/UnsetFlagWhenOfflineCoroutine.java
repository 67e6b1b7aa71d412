/*
 * A one-shot coroutine body that reads a SheetState and may write to a MutableState shared with
 * its creator. invoke goes through create to get a new instance with the same two references and
 * then runs invokeSuspend once, passing Unit.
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
 * Sets the delegate flag to false when the sheet state's isVisible() returns false. Otherwise the flag is
 * left alone.
 */
public final class UnsetFlagWhenOfflineCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Queried only through isVisible, once per run.
     */
    public final SheetState sheetState;
    /**
     * Must hold a Boolean; this class only writes false into it.
     */
    public final MutableState delegate;

    /**
     * Super receives arity 2 to match invoke's scope and continuation.
     */
    public UnsetFlagWhenOfflineCoroutine(final SheetState sheetState, final MutableState delegate, final Continuation continuation) {
        super(2, continuation);
        this.sheetState = sheetState;
        this.delegate = delegate;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new UnsetFlagWhenOfflineCoroutine(this.sheetState, this.delegate, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((UnsetFlagWhenOfflineCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws if resumed with a failure; the Unit given by invoke passes.
        kotlin.ResultKt.throwOnFailure(o);
        // A still-visible sheet causes no write, so any value already in delegate survives this
        // run.
        if (!this.sheetState.isVisible()) {
            this.delegate.setValue((Object)false);
        }
        return Unit.INSTANCE;
    }
}
