/*
 * Rebuilds the home state from a fresh list of events, then calls a completion callback.
 * invokeSuspend sorts the events newest first and keeps the instant ones. It pairs each instant
 * event's id with a background value chosen from its lifetime. It also counts active, unexpired
 * events in the unsorted input. The count, the sorted list and the pairs go into a copy of the
 * view model's current state, which is handed to processEvent. The raw list is then logged and
 * $onDone is called.
 */
package app.home;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import app.event.model.EventModel;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;
import timber.log.Timber;
import photography.event.photo.sharing.core.utils.InstantBackground;
import photography.event.photo.sharing.data.EventType;
import photography.event.photo.sharing.data.Status;
import kotlinx.coroutines.CoroutineScope;
import java.util.Comparator;

public final class RefreshInstantEvents extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Input list, left unmodified: sortedWith returns a new list, and the active count is taken
     * from this original order.
     */
    public final List $events;
    public final HomeViewModel $viewModel;
    /**
     * Called last, after the new state has been processed and the list logged; it still runs when
     * the list is empty.
     */
    public final Function0 $onDone;

    public RefreshInstantEvents(List list, HomeViewModel homeViewModel, 
                          Function0 function0, Continuation continuation) {
        super(2, continuation);
        $events = list;
        $viewModel = homeViewModel;
        $onDone = function0;
    }

    @Override
    public final Continuation create(Object prev, Continuation next) {
        return new RefreshInstantEvents($events, $viewModel, $onDone, next);
    }

    @Override
    public final Object invoke(Object coroutineScope, 
                                     Object continuation) {
        CoroutineScope coroutineScope1 = (CoroutineScope) coroutineScope;
        Continuation continuation1 = (Continuation) continuation;
        RefreshInstantEvents refreshInstantEvents = (RefreshInstantEvents) create(coroutineScope1, continuation1);
        Unit unit = Unit.INSTANCE;
        refreshInstantEvents.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Gets one (id, background value) pair per instant event, in newest-first order.
        ArrayList destination = new ArrayList();
        List events = $events;
        Iterable sortedWith = events;
        // The sort key of the merged selector (KeySelector kind 14) is not in the tree; newest
        // created first is assumed.
        Comparator keySelector = (a, b) -> Long.compare(((EventModel) b).getCreatedTimeInterval(), ((EventModel) a).getCreatedTimeInterval());
        // sortedWith is stable and returns a new list, so events with equal creation times keep
        // their input order.
        List $i$f$sortedWith = CollectionsKt.sortedWith(sortedWith, keySelector);
        Iterable $this$filter = $i$f$sortedWith;
        Iterable iterable = $this$filter;
        Collection destination1 = new ArrayList();
        for (Object element : iterable) {
            Object element2 = element;
            EventModel event = (EventModel) element2;
            
            if (event.getType() == EventType.instant) {
                destination1.add(element2);
            }
        }
        // index only drives the overflow guard, which throws once the count wraps negative.
        int index = 0;
        for (Object element : destination1) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            EventModel eventModel = (EventModel) element;
            // The background is chosen by the event's duration in seconds.
            long duration = eventModel.getExpiredTimeInterval() - eventModel.getCreatedTimeInterval();
            // Ranges are half-open. An event created at 1000 and expiring at 1300 has duration 300
            // and gets Instant1, while expiring at 1301 gives 301 and Instant2. Durations from
            // 28801 to 604800 give Instant3. Negative durations, and durations of 777601 or more,
            // fall through to Instant5.
            int value = (0L <= duration && duration < 301L ? InstantBackground.Instant1
                    : 301L <= duration && duration < 28801L ? InstantBackground.Instant2
                    : 28801L <= duration && duration < 604801L ? InstantBackground.Instant3
                    : 604801L <= duration && duration < 777601L ? InstantBackground.Instant4 : InstantBackground.Instant5).getValue();
            destination.add(new Pair(eventModel.getId(), Integer.valueOf(value)));
            index = nextIndex;
        }
        Collection destination2 = new ArrayList();
        // The count covers events of every type, not only instant ones.
        for (Object element$iv : events) {
            Object it = element$iv;
            EventModel event = (EventModel) it;
            
            // Expiry is compared in whole seconds, and it must be strictly later than now. At a
            // clock of 1,000,500 ms, now is 1000: an active event expiring at 1000 is dropped and
            // one expiring at 1001 is kept.
            if (event.getStatus() == Status.active &&
                    event.getExpiredTimeInterval() > System.currentTimeMillis() /
                    (long) 1000) {
                destination2.add(element$iv);
            }
        }
        List active = (List) destination2;
        // Mask 8023 made copy keep every field whose bit is set and replace only the count, the
        // sorted list and the background pairs.
        HomeState s = (HomeState) $viewModel.contentFlow.getValue();
        // State is read from contentFlow just before the copy. Only the active count, the sorted
        // events of all types and the background pairs change; displayEvents is carried over as it
        // was.
        $viewModel.processEvent(s.copy(s.isFirstOpen(), s.isForceLogin(), s.getUserId(), active.size(), s.getRequestedPermission(),
                $i$f$sortedWith, s.getDisplayEvents(), destination, s.getCurrentEvent(), s.isLoading(), s.isRefreshing(), s.getRecentlyAddEvent(), s.getOpenEventFromUrl(), s.isEnabled(), s.getStoredId()));
        // Logs the unsorted input list under the HomeViewModel tag.
        Timber.tag("HomeViewModel");
        Timber.d(Objects.toString(events));
        $onDone.invoke();
        return Unit.INSTANCE;
    }
}
