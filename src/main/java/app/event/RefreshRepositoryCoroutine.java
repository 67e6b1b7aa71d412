/*
 * Coroutine body that starts an ExpandSheetTask on the main dispatcher, passing it the sheet state
 * and loading state it captured. The task runs under a fresh standalone Job, so it is launched
 * from $scope but not tied to that scope's lifetime.
 */
package app.event;

import androidx.compose.material3.SheetState;
import app.home.ExpandSheetTask;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;

public final class RefreshRepositoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetState $repository;
    public final MutableState $loadingState;
    public final CoroutineScope $scope;

    public RefreshRepositoryCoroutine(CoroutineScope scope, SheetState repository, MutableState loadingState, Continuation completion) {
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
        kotlin.ResultKt.throwOnFailure(value);
        kotlinx.coroutines.CoroutineDispatcher dispatcherHolder = kotlinx.coroutines.Dispatchers.getDefault();
        kotlinx.coroutines.MainCoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        kotlinx.coroutines.CompletableJob coroutineScopeRef = kotlinx.coroutines.JobKt.Job(null);
        // Throws NullPointerException here if no main dispatcher was returned, before any context
        // is built.
        dispatcher.getClass();
        // A Job in the launch context becomes the parent of the new coroutine, so cancelling
        // $scope does not cancel the task; only cancelling this new Job does.
        CoroutineContext combinedContext = dispatcher.plus(coroutineScopeRef);
        ExpandSheetTask suspendLambda = new ExpandSheetTask(this.$repository, this.$loadingState);
        // Returns right after launching; the task's progress is not awaited here.
        kotlinx.coroutines.BuildersKt.launch(this.$scope, combinedContext, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> suspendLambda.execute(c));
        return Unit.INSTANCE;
    }
}
