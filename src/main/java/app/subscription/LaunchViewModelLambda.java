package app.subscription;

import coroutine.scope.IoDispatcher;

import core.Unit;

import coroutine.core.Continuation2;

import coroutine.impl.SuspendLambda;

import functions.SuspendFunction2;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineScope;

import ui.list.ListState;

/**
 * Starts a RefreshLoop for the list state in the captured scope.
 */
public final class LaunchViewModelLambda extends SuspendLambda implements SuspendFunction2 {
    public final CoroutineScope scope;
    public final ListState state;

    public LaunchViewModelLambda(IoDispatcher ioDispatcher, ListState state, Continuation2 continuation2) {
        super(2, continuation2);
        this.scope = ioDispatcher;
        this.state = state;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        ListState state = this.state;
        return new LaunchViewModelLambda((IoDispatcher) this.scope, state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchViewModelLambda launchViewModelLambda = (LaunchViewModelLambda) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        launchViewModelLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.l0(obj);
        // Runs in the captured scope, not in the coroutine that called this, so the loop outlives
        // this call.
        CoroutineBuilders.launch(
                this.scope, null, 0, new RefreshLoop(this.state, null), 3);
        return Unit.INSTANCE;
    }
}
