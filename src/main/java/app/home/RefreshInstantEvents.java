package app.home;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import android.support.v4.media.session.ResultHelper;
import app.event.model.EventModel;
import collections.CollectionUtils;
import collections.ListUtils;
import comparators.SelectorComparator;
import continuation.Continuation2;
import coroutine.wrapper.CoroutineSingletons;
import functions.Function0;
import functions.SuspendFunction2;
import lambdas.SuspendLambda;
import lang.Pair2;
import lang.Unit;
import logging.Logger2;
import photography.event.photo.sharing.core.utils.InstantBackground;
import photography.event.photo.sharing.data.EventType;
import photography.event.photo.sharing.data.Status;
import reporting.ErrorReporter;
import scope.CoroutineScope;
import selectors.KeySelector;

/**
 * Coroutine body that rebuilds the home list: instant events with a background per event, the
 * count of active events, and the sorted list, then calls the completion callback.
 */
public final class RefreshInstantEvents extends SuspendLambda implements SuspendFunction2 {
    public final List $events;
    public final HomeViewModel $viewModel;
    public final Function0 $onDone;

    public RefreshInstantEvents(List list, HomeViewModel homeViewModel, 
                          Function0 function0, Continuation2 continuation) {
        $events = list;
        $viewModel = homeViewModel;
        $onDone = function0;
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object prev, Continuation2 next) {
        return new RefreshInstantEvents($events, $viewModel, $onDone, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation2 continuation1 = (Continuation2) continuation;
        RefreshInstantEvents refreshInstantEvents = (RefreshInstantEvents) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        refreshInstantEvents.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultHelper.throwOnFailure(result);
        ArrayList destination = new ArrayList();
        List events = $events;
        Iterable sortedWith = events;
        KeySelector keySelector = new KeySelector(14);
        // The sorted list is stored in the new state as is, and the instant filter keeps this
        // order, so the background pairs follow the sorted order too.
        List $i$f$sortedWith = CollectionUtils.sortedWith(new SelectorComparator(keySelector, 2), sortedWith);
        Iterable $this$filter = $i$f$sortedWith;
        Iterable iterable = $this$filter;
        Collection destination1 = new ArrayList();
        for (Object element : iterable) {
            Object element2 = element;
            EventModel event = (EventModel) element2;
            
            // Events of every other type are skipped, so an empty or non-instant list yields no
            // background pairs.
            if (event.type == EventType.instant) {
                destination1.add(element2);
            }
        }
        int index = 0;
        for (Object element : destination1) {
            int nextIndex = index + 1;
            // The index only goes negative after int overflow, and the helper throws in that case,
            // so the throw null after it is never reached.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            EventModel eventModel = (EventModel) element;
            // The background is chosen by the event's duration in seconds.
            long duration = eventModel.expiredTimeInterval - eventModel.startTimeInterval;
            // Durations fall into ranges of [0,301), [301,28801), [28801,604801) and
            // [604801,777601). For example a start of 1000 and an expiry of 1400 give 400, which
            // selects Instant2. A negative duration or one of 777601 or more falls through to
            // Instant5.
            int value = (0L <= duration && duration < 301L ? InstantBackground.Instant1
                    : 301L <= duration && duration < 28801L ? InstantBackground.Instant2
                    : 28801L <= duration && duration < 604801L ? InstantBackground.Instant3
                    : 604801L <= duration && duration < 777601L ? InstantBackground.Instant4 : InstantBackground.Instant5).getValue();
            destination.add(new Pair2(eventModel.id, new Integer(value)));
            index = nextIndex;
        }
        Collection destination2 = new ArrayList();
        for (Object element$iv : events) {
            Object it = element$iv;
            EventModel event = (EventModel) it;
            
            // Both interval fields are compared in seconds, so the current time in milliseconds is
            // divided by 1000. For example 1700000000123 ms becomes 1700000000. An event expiring
            // exactly at that second does not count as active.
            if (event.status == Status.active &&
                    event.expiredTimeInterval > System.currentTimeMillis() /
                    (long) 1000) {
                destination2.add(element$iv);
            }
        }
        List active = (List) destination2;
        // Mask 8023 makes copy keep every field whose bit is set and replace only the count, the
        // sorted list and the background pairs.
        $viewModel.processEvent(HomeState.copy((HomeState) $viewModel.contentFlow.getValue(), false, null, active.size(), false, 
                $i$f$sortedWith, destination, false, false, null, null, 8023));
        Logger2.instance.debug("HomeViewModel");
        Objects.toString(events);
        ErrorReporter.flush();
        // The callback fires after the state update, so a caller sees the new list when it is
        // notified.
        $onDone.invoke();
        return Unit.INSTANCE;
    }
}
