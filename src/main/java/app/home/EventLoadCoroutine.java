/*
 * Handles an AddEvent in the home view model. It appends the event's model to the events in the
 * current HomeState and passes the new list to updateItems together with a ViewModelAction.
 * Instant-type events additionally start an UpdateSelectedEvent job. create stores its first
 * argument as the event, and invoke runs the body once without suspending.
 */
package app.home;

import java.util.Collection;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import base.AddEvent;

import app.album.ViewModelAction;
import app.event.model.EventModel;

import photography.event.photo.sharing.data.EventType;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class EventLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final HomeViewModel owner;

    public EventLoadCoroutine(Continuation continuation, HomeViewModel homeViewModel) {
        super(2, continuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        EventLoadCoroutine coroutine = new EventLoadCoroutine(continuation, this.owner);
        // The object given to create is kept as the event; invokeSuspend casts it to AddEvent, so
        // any other type fails with ClassCastException.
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
        kotlin.ResultKt.throwOnFailure(object);
        EventModel eventModel = ((AddEvent)this.value).getEventModel();
        HomeViewModel homeViewModel = this.owner;
        Collection collection = (Collection)((HomeState)homeViewModel.contentFlow.getValue()).getEvents();
        // plus returns a new list and leaves the state's list as it is; for example, events [a, b]
        // with new event c give [a, b, c].
        List list = CollectionsKt.plus(collection, eventModel);
        ViewModelAction action = new ViewModelAction(homeViewModel, 1);
        homeViewModel.updateItems(list, action);
        // Only instant events get the selection update. It is launched on the IO dispatcher in the
        // view model's scope, and this body returns without waiting for it.
        if (eventModel.getType() == EventType.instant) {
            UpdateSelectedEvent task3 = new UpdateSelectedEvent(homeViewModel, eventModel, null);
            BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, task3);
        }
        return Unit.INSTANCE;
    }
}
