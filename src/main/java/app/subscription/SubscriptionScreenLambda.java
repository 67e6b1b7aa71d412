package app.subscription;

import android.content.Context;

import java.util.List;

import ui.widgets.EventTransport;

import coroutine.scope.IoDispatcher;

import ui.state.ItemRef;

import ui.modifier.LayoutScope;
import ui.modifier.Modifier2;

import core.Unit;

import app.navigation.ApiService;

import functions.Function0;
import functions.SuspendFunction2;

import coroutines.CoroutineScope;

import ui.runtime.Composer;
import ui.runtime.ComposerEmptyHolder;
import ui.runtime.IntState;
import ui.runtime.MutableState;
import ui.runtime.ObservableState;

/**
 * Content of the subscription purchase button: it picks the label, keeps one remembered click
 * action and draws the button.
 */
public final class SubscriptionScreenLambda implements SuspendFunction2 {
    public final ItemRef $guestList;
    public final MutableState $viewModel;
    public final ObservableState $state;
    public final boolean $event;
    public final CoroutineScope $dialogOptions;
    public final ApiService $navigator;
    public final ObservableState $eventState;
    public final SubscriptionViewModel $item;
    public final Context $context;
    public final MutableState $isLoadingState;
    public final MutableState $errorState;

    public SubscriptionScreenLambda(
            ItemRef guestList,
            MutableState viewModel,
            MutableState state,
            boolean event,
            IoDispatcher dialogOptions,
            ApiService navigator,
            MutableState eventState,
            SubscriptionViewModel item,
            Context context,
            MutableState isLoadingState,
            MutableState errorState) {
        this.$guestList = guestList;
        this.$viewModel = viewModel;
        this.$state = state;
        this.$event = event;
        this.$dialogOptions = dialogOptions;
        this.$navigator = navigator;
        this.$eventState = eventState;
        this.$item = item;
        this.$context = context;
        this.$isLoadingState = isLoadingState;
        this.$errorState = errorState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Low two bits equal to 2 means no input changed; skip only if the composer allows it.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier2 modifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.c_2.l(LayoutScope.INSTANCE, 8, 0.0f, 2), 0.0f, 0.0f, 0.0f, 20, 7)
                    .then(androidx.compose.foundation.layout.d_2.a);
            ItemRef itemRef = this.$guestList;
            int selected = itemRef.selection.getIntValue();
            ObservableState state = this.$state;
            // Default label, replaced when the rule below holds.
            int textRes = 2131886516;
            ObservableState guests = this.$viewModel;
            // a paid option whose guest count differs from the current one switches the button text
            if (selected >= 0) {
                List list = (List) guests.getValue();
                IntState intState = itemRef.selection;
                if (!((SubscriptionItem) list.get(intState.getIntValue())).isFree
                        && ((SubscriptionItem) ((List) guests.getValue()).get(intState.getIntValue())).numberOfGuests
                                != ((Number) ((MutableState) state).getValue()).intValue()) {
                    textRes = 2131886135;
                }
            }
            // The loading flag is passed to actionButton as its enabled argument.
            boolean booleanValue = (Boolean) this.$isLoadingState.getValue();
            // Must stay paired with endGroup below so the group structure matches on every
            // recomposition.
            composer.startReplaceGroup(721929250);
            boolean changedGuests = composer.changed(guests);
            // Non-short-circuit | makes every changed call run, so the composer records each input
            // every time.
            boolean invalid =
                    composer.changedInstance(itemRef) | changedGuests | composer.changed(state) | composer.changed(this.$event);
            CoroutineScope coroutineScope = this.$dialogOptions;
            boolean invalidScope = invalid | composer.changedInstance(coroutineScope) | composer.changedInstance(this.$navigator);
            ObservableState eventState = this.$eventState;
            boolean invalidAll = invalidScope | composer.changed(eventState)
                    | composer.changedInstance(this.$item) | composer.changedInstance(this.$context);
            Object action = composer.rememberedValue();
            // Rebuild the click action when any captured input changed or nothing was remembered
            // yet; otherwise reuse it.
            if (invalidAll || action == ComposerEmptyHolder.Empty) {
                action = new PurchaseAction(
                        this.$guestList,
                        this.$event,
                        (IoDispatcher) coroutineScope,
                        this.$navigator,
                        this.$viewModel,
                        (MutableState) state,
                        this.$errorState,
                        (MutableState) eventState,
                        this.$item,
                        this.$context);
                composer.updateRememberedValue(action);
            }
            Function0 onClick = (Function0) action;
            composer.endGroup(false);
            // Label and action come from above; the two nulls are the bound arguments.
            EventTransport.actionButton(modifier, booleanValue, null, null, textRes, onClick, composer, 6, 12);
        }
        return Unit.INSTANCE;
    }
}
