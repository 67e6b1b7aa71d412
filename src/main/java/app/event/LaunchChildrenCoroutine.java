/*
 * Coroutine body that starts two sibling jobs, built by LoadEventJobKt.LoadEventJob and
 * LoadFilterJobKt.LoadFilterJob, in the scope it receives. create keeps the passed scope in
 * result. invokeSuspend launches both jobs with an empty extra context, so they inherit the
 * dispatcher and parent job of that scope.
 */
package app.event;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchChildrenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EventViewModel viewModel;
    public Object result;

    public LaunchChildrenCoroutine(Continuation completion, EventViewModel eventViewModel) {
        super(2, completion);
        this.viewModel = eventViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LaunchChildrenCoroutine suspendLambda = new LaunchChildrenCoroutine(completion, this.viewModel);
        suspendLambda.result = value;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LaunchChildrenCoroutine)create(
                (CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(value);
        // The scope given to invoke; launching into it makes both jobs children of that scope's
        // job.
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        Function2 loadEventJob = LoadEventJobKt.LoadEventJob(this.viewModel);
        // CoroutineStart.DEFAULT schedules each job right away; the two run concurrently and
        // neither waits for the other, so their order of completion is not fixed.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loadEventJob);
        Function2 loadFilterJob = LoadFilterJobKt.LoadFilterJob(this.viewModel);
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, loadFilterJob);
        return Unit.INSTANCE;
    }
}
