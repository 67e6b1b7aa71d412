/*
 * Coroutine body that, each time it runs, starts a separate child coroutine on the captured scope
 * to execute a RefreshLoop over the captured list state, then finishes without waiting for it.
 */
package app.subscription;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.foundation.lazy.LazyListState;

public final class LaunchViewModelLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope the RefreshLoop is launched in; the constructor receives it under the name
     * ioDispatcher.
     */
    public final CoroutineScope scope;
    public final LazyListState state;

    public LaunchViewModelLambda(CoroutineScope ioDispatcher, LazyListState state, Continuation continuation2) {
        super(2, continuation2);
        this.scope = ioDispatcher;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        LazyListState state = this.state;
        return new LaunchViewModelLambda(this.scope, state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LaunchViewModelLambda launchViewModelLambda = (LaunchViewModelLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        launchViewModelLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // launch returns immediately, so this body completes while the refresh loop keeps running
        // in this.scope.
        kotlinx.coroutines.BuildersKt.launch(
                this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new RefreshLoop(this.state).invoke(s, c));
        return Unit.INSTANCE;
    }
}
