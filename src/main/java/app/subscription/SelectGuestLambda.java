/*
 * Applies the guest-count choice at the current index. After checking that the index lies within
 * the list and that selection is enabled, it sends an UpdateNumberOfGuest to the view model and
 * stores in eventState a copy of the captured event with the chosen item's guest count. Any
 * failing check ends the body with no effect. The list, flag and index are read from Compose state
 * when the body runs, not when it is created.
 */
package app.subscription;

import java.util.List;

import app.event.model.EventModel;

import playback.fling.ItemRef;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class SelectGuestLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the MutableIntState holding the selected index.
     */
    public final ItemRef stateHolder;
    public final SubscriptionViewModel viewModel;
    public final EventModel item;
    /**
     * Holds a List whose elements invokeSuspend casts to SubscriptionItem.
     */
    public final MutableState listState;
    /**
     * Boolean gate; while it holds false no selection is applied.
     */
    public final MutableState enabledState;
    public final MutableState eventState;

    public SelectGuestLambda(
            ItemRef itemRef,
            SubscriptionViewModel subscriptionViewModel,
            EventModel eventModel,
            MutableState listState,
            MutableState enabledState,
            MutableState eventState,
            Continuation continuation) {
        super(2, continuation);
        this.stateHolder = itemRef;
        this.viewModel = subscriptionViewModel;
        this.item = eventModel;
        this.listState = listState;
        this.enabledState = enabledState;
        this.eventState = eventState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
                        create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        MutableIntState intState = this.stateHolder.getIndexState();
        int index = intState.getIntValue();
        Unit unit = Unit.INSTANCE;
        // A negative index, for example -1, leaves everything unchanged.
        if (index < 0) {
            return unit;
        }
        // An index equal to or above the list size also stops here: with three items, index 3
        // returns while 2 goes on.
        if (intState.getIntValue()
                >= ((List) this.listState.getValue())
                        .size()) {
            return unit;
        }
        if (!((Boolean) this.enabledState.getValue()).booleanValue()) {
            return unit;
        }
        // The view model receives the guest count first; eventState is updated only after
        // sendEvent returns.
        this.viewModel.sendEvent(
                new UpdateNumberOfGuest(
                        ((SubscriptionItem)
                                        ((List) this.listState.getValue()).get(intState.getIntValue()))
                                .getNumberOfGuests()));
        // The base is the item captured at construction, not eventState's current value, so
        // earlier edits held in eventState are replaced; selecting an entry with 50 guests stores
        // the captured item with 50 guests.
        EventModel eventModel = this.item;
        int numberOfGuests =
                ((SubscriptionItem)
                                ((List) this.listState.getValue())
                                        .get(intState.getIntValue()))
                        .getNumberOfGuests();
        // Only the guest count changes; every other field is carried over from eventModel (the
        // lowered copy$default call did this with the mask 8387583).
        this.eventState
                .setValue(eventModel.copy(eventModel.getId(), eventModel.getCreatedTimeInterval(), eventModel.getExpiredTimeInterval(), eventModel.getAdminId(), eventModel.getParticipants(), eventModel.getPhotoPerPerson(), eventModel.getAlbumId(), eventModel.getHosts(), eventModel.getAllowAdditionalUpload(), eventModel.getGuestCanViewGallery(), numberOfGuests, eventModel.getType(), eventModel.getTitle(), eventModel.getSubTitle(), eventModel.getCtaTitle(), eventModel.getAllowLiveActivity(), eventModel.getPaidEvent(), eventModel.getCoverImage(), eventModel.getPreviewStyle(), eventModel.getFilterType(), eventModel.getRevealPhoto(), eventModel.getStatus(), eventModel.getExtraFilters()));
        return unit;
    }
}
