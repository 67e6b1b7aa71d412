/*
 * Launches one of five coroutine bodies in a stored scope, chosen by kind, alongside a stored
 * callback. Kinds 0, 1, 3 and any other value hand the callback to the body, so when it runs
 * depends on that body. Kind 2 launches SheetHideCoroutine without the callback and invokes the
 * callback itself once launch returns.
 */
package app.ads;

import app.album.SheetHideCoroutine;
import ui.SettleStateThenCallback;
import ui.SettleStateThenCallbackAlt;
import coroutines.CoroutineBuilders;
import coroutines.internal.ScopeImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import material.EventController;

public final class DispatchTaskWithCallback implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Both constructors take a ScopeImpl, but it is stored under the CoroutineScope type.
     */
    public final EventController controller;
    /**
     * This class invokes the callback only in kind 2; the other kinds pass it on to their body.
     */
    public final Function0 callback;

    /**
     * Accepts any kind; values outside 0 to 3 run the default branch.
     */
    public DispatchTaskWithCallback(int kind, ScopeImpl scope, Function0 callback, EventController controller) {
        this.kind = kind;
        this.scope = scope;
        this.controller = controller;
        this.callback = callback;
    }

    /**
     * Fixes kind to 2, the branch that invokes the callback itself instead of passing it to the
     * coroutine.
     */
    public DispatchTaskWithCallback(ScopeImpl scope, Function0 callback, EventController controller) {
        this.kind = 2;
        this.scope = scope;
        this.callback = callback;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventController eventController = this.controller;
                Function0 function0 = this.callback;
                GatherTaskCoroutine gatherTaskCoroutine = new GatherTaskCoroutine(eventController, function0, null);
                CoroutineScope coroutineScope = this.scope;
                CoroutineBuilders.launch(coroutineScope, null, 0, gatherTaskCoroutine, 3);
                return Unit.INSTANCE;
            case 1:
                EventController eventController2 = this.controller;
                Function0 function02 = this.callback;
                GatherActionCoroutine actionCallbackCoroutine = new GatherActionCoroutine(eventController2, function02, null);
                CoroutineScope coroutineScope2 = this.scope;
                CoroutineBuilders.launch(coroutineScope2, null, 0, actionCallbackCoroutine, 3);
                return Unit.INSTANCE;
            // SheetHideCoroutine gets only the controller. The callback runs right after launch
            // returns, on the thread calling invoke, and nothing here waits for the coroutine
            // first.
            case 2:
                EventController eventController3 = this.controller;
                Function0 function03 = this.callback;
                SheetHideCoroutine sheetHideCoroutine = new SheetHideCoroutine(eventController3, null);
                CoroutineScope coroutineScope3 = this.scope;
                CoroutineBuilders.launch(coroutineScope3, null, 0, sheetHideCoroutine, 3);
                function03.invoke();
                return Unit.INSTANCE;
            case 3:
                EventController eventController4 = this.controller;
                Function0 function04 = this.callback;
                SettleStateThenCallback settleStateThenCallback = new SettleStateThenCallback(eventController4, function04, null);
                CoroutineScope coroutineScope4 = this.scope;
                CoroutineBuilders.launch(coroutineScope4, null, 0, settleStateThenCallback, 3);
                return Unit.INSTANCE;
            // Any kind other than 0 to 3, negative values included, launches
            // SettleStateThenCallbackAlt.
            default:
                EventController eventController5 = this.controller;
                Function0 function05 = this.callback;
                SettleStateThenCallbackAlt settleStateThenCallbackAlt = new SettleStateThenCallbackAlt(eventController5, function05, null);
                CoroutineScope coroutineScope5 = this.scope;
                CoroutineBuilders.launch(coroutineScope5, null, 0, settleStateThenCallbackAlt, 3);
                return Unit.INSTANCE;
        }
    }
}
