/*
 * Starts the home view model's three background jobs. create keeps its first argument as the
 * scope. invokeSuspend launches CollectFlowCoroutine, LoadDataCoroutine and SyncDataCoroutine into
 * that scope, each bound to the same HomeViewModel. The body then returns Unit.
 */
package app.home;

import continuations.SuspendLambda;

import kotlin.jvm.functions.Function2;

import coroutines.Continuation;

import scope.CoroutineScope;
import scope.CoroutineBuilders;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

public final class LaunchAllCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final HomeViewModel owner;

    public LaunchAllCoroutine(Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        LaunchAllCoroutine coroutine = new LaunchAllCoroutine(continuation, this.owner);
        coroutine.scope = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        LaunchAllCoroutine coroutine = (LaunchAllCoroutine)create((CoroutineScope)object, (Continuation)object2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(object);
        // The scope stored by create is the one the children are launched into, so their lifetime
        // follows whatever scope invoke received.
        CoroutineScope scope = (CoroutineScope)this.scope;
        HomeViewModel owner = this.owner;
        // The three jobs are launched in this order, and the body returns right after the last
        // launch without awaiting any of them.
        CoroutineBuilders.launch(scope, null, 0, new CollectFlowCoroutine(null, owner), 3);
        CoroutineBuilders.launch(scope, null, 0, new LoadDataCoroutine(null, owner), 3);
        CoroutineBuilders.launch(scope, null, 0, new SyncDataCoroutine(null, owner), 3);
        return Unit.INSTANCE;
    }
}
