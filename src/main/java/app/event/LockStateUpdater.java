/*
 * A suspend lambda that maps an int state onto lockState: 0 gives LOCKED, and every other value
 * gives DEFAULT.
 */
package app.event;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LockStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Despite the name, this holds an int, and only zero versus nonzero matters here.
     */
    public final MutableIntState $booleanState;
    public final MutableState $lockState;

    public LockStateUpdater(MutableIntState intState, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$booleanState = intState;
        this.$lockState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new LockStateUpdater(this.$booleanState, this.$lockState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LockStateUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Example: 0 sets LOCKED, while 1 or -1 both set DEFAULT. The int is read once per run, so
        // a later change is seen only on another run.
        this.$lockState.setValue(this.$booleanState.getIntValue() == 0 ? LockState.LOCKED : LockState.DEFAULT);
        return Unit.INSTANCE;
    }
}
