/*
 * Handles an UpdateEvent in the home view model. It takes the updated EventModel and builds a
 * ReplaceItemCoroutine from it and the view model. That work runs as a job on the IO dispatcher in
 * the view model's scope. create stores its first argument as the event, and invoke runs the body
 * once.
 */
package app.home;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import base.UpdateEvent;

import app.event.model.EventModel;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class LoadEventCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final HomeViewModel owner;

    public LoadEventCoroutine(Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        LoadEventCoroutine coroutine = new LoadEventCoroutine(continuation, this.owner);
        // The stored value is cast to UpdateEvent in invokeSuspend, so other event types fail with
        // ClassCastException.
        coroutine.value = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        LoadEventCoroutine coroutine = (LoadEventCoroutine)create(object, (Continuation)object2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        EventModel model = ((UpdateEvent)this.value).getEventModel();
        HomeViewModel homeViewModel = this.owner;
        homeViewModel.getClass();
        ReplaceItemCoroutine coroutine = new ReplaceItemCoroutine(homeViewModel, model);
        // The replacement runs off the calling thread on IO, and this body returns before it
        // finishes.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> coroutine.execute((Continuation) continuation));
        return Unit.INSTANCE;
    }
}
