package app.subscription;

import java.util.List;

import app.event.model.EventModel;

import ui.state.ItemRef;

import core.Unit;

import coroutine.core.Continuation2;

import coroutine.impl.SuspendLambda;

import functions.SuspendFunction2;

import coroutines.CoroutineScope;

import ui.runtime.IntState;
import ui.runtime.MutableState;

/**
 * Applies the selected guest option: it sends UpdateNumberOfGuest to the view model and copies the
 * count into the event state.
 */
public final class SelectGuestLambda extends SuspendLambda implements SuspendFunction2 {
    public final ItemRef stateHolder;
    public final SubscriptionViewModel viewModel;
    public final EventModel item;
    public final MutableState listState;
    public final MutableState enabledState;
    public final MutableState eventState;

    public SelectGuestLambda(
            ItemRef itemRef,
            SubscriptionViewModel subscriptionViewModel,
            EventModel eventModel,
            MutableState listState,
            MutableState enabledState,
            MutableState eventState,
            Continuation2 continuation) {
        super(2, continuation);
        this.stateHolder = itemRef;
        this.viewModel = subscriptionViewModel;
        this.item = eventModel;
        this.listState = listState;
        this.enabledState = enabledState;
        this.eventState = eventState;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        MutableState enabledState = this.enabledState;
        MutableState eventState = this.eventState;
        return new SelectGuestLambda(
                this.stateHolder,
                this.viewModel,
                this.item,
                this.listState,
                enabledState,
                eventState,
                continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectGuestLambda)
                        create((CoroutineScope) obj, (Continuation2) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        android.support.v4.media.session.b_2.l0(obj);
        IntState intState = this.stateHolder.selection;
        int index = intState.getIntValue();
        Unit unit = Unit.INSTANCE;
        // A negative index means no selection; do nothing.
        if (index < 0) {
            return unit;
        }
        // An index past the end of the list is ignored rather than throwing.
        if (intState.getIntValue()
                >= ((List) this.listState.getValue())
                        .size()) {
            return unit;
        }
        // While disabled, the selection is not applied.
        if (!((Boolean) this.enabledState.getValue()).booleanValue()) {
            return unit;
        }
        // The view model is notified first, then the local event copy is updated with the same
        // count.
        this.viewModel.onAction(
                new UpdateNumberOfGuest(
                        ((SubscriptionItem)
                                        ((List) this.listState.getValue()).get(intState.getIntValue()))
                                .numberOfGuests));
        EventModel eventModel = this.item;
        int numberOfGuests =
                ((SubscriptionItem)
                                ((List) this.listState.getValue())
                                        .get(intState.getIntValue()))
                        .numberOfGuests;
        // Only the guest count argument carries new data; the zeros, nulls and falses go with the
        // mask 8387583.
        this.eventState
                .setValue(EventModel.copy(eventModel, 0L, null, null, 0, null, null, false, false, numberOfGuests, null, null, null, false, null, null, null, null, 8387583));
        return unit;
    }
}
