package app.home;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import base.UpdateEvent;

import app.event.model.EventModel;

import scope.CoroutineBuilders;
import scope.Dispatchers;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

/**
 * Replaces the stored event with the one carried by an UpdateEvent.
 */
public final class LoadEventCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final HomeViewModel owner;

    public LoadEventCoroutine(Continuation continuation, HomeViewModel homeViewModel) {
        this.owner = homeViewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        LoadEventCoroutine coroutine = new LoadEventCoroutine(continuation, this.owner);
        // Stores the incoming event so invokeSuspend can read it.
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
        android.support.v4.media.session.b_2.l0(object);
        // The value must be an UpdateEvent; any other type throws ClassCastException.
        EventModel model = ((UpdateEvent)this.value).eventModel;
        HomeViewModel homeViewModel = this.owner;
        homeViewModel.getClass();
        ReplaceItemCoroutine coroutine = new ReplaceItemCoroutine(homeViewModel, model, null);
        // The replacement runs on IO in the view model scope. This coroutine returns without
        // waiting for it.
        CoroutineBuilders.launch(androidx.lifecycle.a0_2.j(homeViewModel), Dispatchers.IO, 0, coroutine, 2);
        return Unit.INSTANCE;
    }
}
