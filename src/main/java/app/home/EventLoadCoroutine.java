package app.home;

import java.util.Collection;
import java.util.List;

import continuations.SuspendLambda;

import functions.Function2;

import coroutines.Continuation;

import base.AddEvent;

import app.album.ViewModelAction;
import app.event.model.EventModel;

import photography.event.photo.sharing.data.EventType;

import scope.CoroutineBuilders;
import scope.Dispatchers;

import coroutine.wrapper.CoroutineSingletons;

import lang.Unit;

import util.CollectionUtils;

/**
 * Appends an added event to the list and selects it when it is instant.
 */
public final class EventLoadCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final HomeViewModel owner;

    public EventLoadCoroutine(Continuation continuation, HomeViewModel homeViewModel) {
        this.owner = homeViewModel;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        EventLoadCoroutine coroutine = new EventLoadCoroutine(continuation, this.owner);
        coroutine.value = object;
        return coroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        EventLoadCoroutine coroutine = (EventLoadCoroutine)create(object, (Continuation)object2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        android.support.v4.media.session.b_2.l0(object);
        // The value must be an AddEvent; any other type throws ClassCastException.
        EventModel eventModel = ((AddEvent)this.value).eventModel;
        HomeViewModel homeViewModel = this.owner;
        Collection collection = (Collection)((HomeState)homeViewModel.contentFlow.getValue()).events;
        // A new list is built from the old one, so the current state's list is not changed in
        // place.
        List list = CollectionUtils.plus(collection, eventModel);
        ViewModelAction action = new ViewModelAction(homeViewModel, 1);
        homeViewModel.updateItems(list, action);
        // Only instant events trigger the background select task.
        if (eventModel.type == EventType.instant) {
            UpdateSelectedEvent task3 = new UpdateSelectedEvent(homeViewModel, eventModel, null);
            CoroutineBuilders.launch(androidx.lifecycle.a0_2.j(homeViewModel), Dispatchers.IO, 0, task3, 2);
        }
        return Unit.INSTANCE;
    }
}
