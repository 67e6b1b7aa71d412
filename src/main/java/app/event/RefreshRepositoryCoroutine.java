package app.event;

import drawer.DrawerStateHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import photo.sharing.util.PhotoUtils;

import state.MutableState;

/**
 * Coroutine body that starts a repository refresh on a combined dispatcher context and returns
 * without waiting.
 */
public final class RefreshRepositoryCoroutine extends SuspendLambda implements Function2 {
    public final DrawerStateHolder $repository;
    public final MutableState $loadingState;
    public final CoroutineScope $scope;

    public RefreshRepositoryCoroutine(CoroutineScope scope, DrawerStateHolder repository, MutableState loadingState, Continuation completion) {
        super(2, completion);
        this.$scope = scope;
        this.$repository = repository;
        this.$loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshRepositoryCoroutine(this.$scope, this.$repository, this.$loadingState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshRepositoryCoroutine) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result passed into the resumed coroutine before any work starts.
        android.support.v4.media.session.b_2.l0(value);
        Fc.d_2 dispatcherHolder = yc.M_2.a;
        yc.s0 dispatcher = Dc.o_2.a;
        yc.z0_2 coroutineScopeRef = yc.E_2.d();
        dispatcher.getClass();
        // The refresh runs with the dispatcher context plus the scope reference, not the caller's
        // context alone.
        CoroutineContext combinedContext = PhotoUtils.plusContext(dispatcher, coroutineScopeRef);
        RefreshRepositoryTask suspendLambda = new RefreshRepositoryTask(this.$repository, this.$loadingState, null);
        // Launch is fire-and-forget, so the loading state is updated by the launched task, not
        // here.
        yc.E_2.v(this.$scope, combinedContext, 0, suspendLambda, 2);
        return Unit.INSTANCE;
    }
}
