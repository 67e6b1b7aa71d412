package app.home;

import android.support.v4.media.session.ResultHelper;
import continuation.Continuation2;
import coroutine.wrapper.CoroutineSingletons;
import functions.SuspendFunction2;
import lambdas.SuspendLambda;
import lang.Pair2;
import lang.Unit;
import scope.CoroutineScope;
import state.MutableState;
import state.ObservableState;

/**
 * Coroutine body that publishes the most recently added event as a pair of the event and true, or
 * a pair of null and false when no event is set.
 */
public final class EmitLinkState extends SuspendLambda implements SuspendFunction2 {
    public final ObservableState $state;
    public final MutableState $link;

    public EmitLinkState(MutableState mutableState, MutableState mutableState2, 
                  Continuation2 continuation) {
        $state = mutableState;
        $link = mutableState2;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object prev, Continuation2 next) {
        MutableState mutableState = $link;
        // The cast back to MutableState holds because the constructor only accepts a MutableState
        // for this field.
        return new EmitLinkState((MutableState) $state, mutableState, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation2 continuation1 = (Continuation2) continuation;
        EmitLinkState emitLinkState = (EmitLinkState) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        emitLinkState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        // The state is read twice, so a concurrent change between the null check and the second
        // read could pair true with a different event.
        final Pair2 emitEvent = 
        ((HomeState) $state.getValue()).recentlyAddEvent != 
                null ? new Pair2(((HomeState) $state.getValue()).recentlyAddEvent, 
                        Boolean.TRUE) : new Pair2(null, 
                        Boolean.FALSE);
        $link.setValue(emitEvent);
        return Unit.INSTANCE;
    }
}
