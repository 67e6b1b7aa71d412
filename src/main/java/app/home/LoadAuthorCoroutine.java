/*
 * Handles a DeleteEvent in the home view model. It reads the event model's id and wraps it with
 * the view model in a RemoveEventAndSaveTask. The task then runs as a job on the IO dispatcher in
 * the view model's scope. create stores its first argument as the event, and invoke runs the body
 * once.
 */
package app.home;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import base.DeleteEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class LoadAuthorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final HomeViewModel owner;

    public LoadAuthorCoroutine(Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        LoadAuthorCoroutine coroutine = new LoadAuthorCoroutine(continuation, this.owner);
        // This stored value is cast to DeleteEvent in invokeSuspend, so only DeleteEvent instances
        // may be passed in.
        coroutine.value = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        LoadAuthorCoroutine coroutine = (LoadAuthorCoroutine)create(object, (Continuation)object2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        String id = ((DeleteEvent)this.value).getEventModel().getId();
        HomeViewModel homeViewModel = this.owner;
        homeViewModel.getClass();
        RemoveEventAndSaveTask task = new RemoveEventAndSaveTask(homeViewModel, id);
        // The removal and save run on the IO dispatcher; this body returns right after launching,
        // before the task completes.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> task.execute((Continuation) continuation));
        return Unit.INSTANCE;
    }
}
