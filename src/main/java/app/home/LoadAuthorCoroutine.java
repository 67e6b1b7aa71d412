package app.home;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import base.DeleteEvent;

import scope.CoroutineBuilders;
import scope.Dispatchers;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

/**
 * Takes the id from a DeleteEvent and removes that event in the background.
 */
public final class LoadAuthorCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final HomeViewModel owner;

    public LoadAuthorCoroutine(Continuation continuation, HomeViewModel homeViewModel) {
        this.owner = homeViewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        LoadAuthorCoroutine coroutine = new LoadAuthorCoroutine(continuation, this.owner);
        // Stores the incoming event so invokeSuspend can read it.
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
        android.support.v4.media.session.b_2.l0(object);
        // The value must be a DeleteEvent; any other type throws ClassCastException.
        String id = ((DeleteEvent)this.value).eventModel.id;
        HomeViewModel homeViewModel = this.owner;
        homeViewModel.getClass();
        RemoveEventAndSaveTask task = new RemoveEventAndSaveTask(homeViewModel, id, null);
        // Removal and save run on the IO dispatcher in the view model scope, so they are cancelled
        // when it clears.
        CoroutineBuilders.launch(androidx.lifecycle.a0_2.j(homeViewModel), Dispatchers.IO, 0, task, 2);
        return Unit.INSTANCE;
    }
}
