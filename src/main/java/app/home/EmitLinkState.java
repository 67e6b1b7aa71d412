/*
 * Turns the home state's recently added event into a pair and writes that pair to a mutable state
 * holder, as a coroutine body. create makes a fresh instance for a continuation, carrying the same
 * two holders. invoke runs that instance's invokeSuspend once and returns Unit. The body never
 * suspends: it reads the state once and publishes the result.
 */
package app.home;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class EmitLinkState extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read-only source whose value is cast to HomeState on every read, so it must hold a HomeState
     * or the cast throws.
     */
    public final State $state;
    public final MutableState $link;

    public EmitLinkState(MutableState mutableState, MutableState mutableState2, 
                  Continuation continuation) {
        super(2, continuation);
        $state = mutableState;
        $link = mutableState2;
    }

    @Override
    public final Continuation create(Object prev, Continuation next) {
        MutableState mutableState = $link;
        // The cast back to MutableState holds because the constructor only accepts MutableState,
        // so $state always refers to one.
        return new EmitLinkState((MutableState) $state, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        EmitLinkState emitLinkState = (EmitLinkState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        emitLinkState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The second element tells whether an event exists: with a recent event e the pair is (e,
        // true), and with none it is (null, false).
        final Pair emitEvent = 
        ((HomeState) $state.getValue()).getRecentlyAddEvent() != 
                null ? new Pair(((HomeState) $state.getValue()).getRecentlyAddEvent(), 
                        Boolean.TRUE) : new Pair(null, 
                        Boolean.FALSE);
        // Each run replaces the whole pair, so a run with no recent event overwrites an earlier
        // (e, true) with (null, false).
        $link.setValue(emitEvent);
        return Unit.INSTANCE;
    }
}
