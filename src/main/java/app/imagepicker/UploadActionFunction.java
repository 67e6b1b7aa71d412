package app.imagepicker;

import android.content.Context;

import app.auth.signin.OnboardingActions;
import app.event.DeleteEvent;
import app.event.EventFlowCollector;
import app.event.EventViewModel;
import app.gallery.FilterImageTask;
import app.gallery.GalleryAction;

import W3.F_2;

import w0.e2_2;

import yc.D_2;
import yc.E_2;

import Ta.C_2;

import gb.a_2;

/**
 * Depending on mode, picks one of three DeleteEvent actions and hands it to the EventViewModel,
 * then passes a matching coroutine object built from sheetState to E_2.v together with scope. Mode
 * 0 uses OnboardingActions with SheetStateCoroutine, mode 1 uses GalleryAction with argument 0 and
 * FilterImageTask, and any other mode uses GalleryAction with argument 1 and EventFlowCollector.
 * In each branch processAction runs before E_2.v, and C_2.a is returned.
 */
public final class UploadActionFunction implements a_2 {
    public final Context context;
    public final e2_2 sheetState;
    public final EventViewModel delegate;
    /**
     * Selects the branch in invoke; values other than 0 and 1 all take the default branch.
     */
    public final int mode;
    public final D_2 scope;
    public final F_2 controller;

    public UploadActionFunction(final EventViewModel delegate, final D_2 scope, final F_2 controller, final Context context, final e2_2 sheetState, final int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.scope = scope;
        this.controller = controller;
        this.context = context;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default:
                // Same GalleryAction type as mode 1, but built with 1 instead of 0 as its last
                // argument.
                this.delegate.processAction(new DeleteEvent(new GalleryAction(this.controller, this.context, 1)));
                E_2.v(this.scope, null, 0, new EventFlowCollector(this.sheetState, null), 3);
                return C_2.a;
            case 0:
                // The only branch whose action also receives scope and sheetState.
                this.delegate.processAction(new DeleteEvent(new OnboardingActions(this.scope, this.controller, this.context, this.sheetState, 1)));
                E_2.v(this.scope, null, 0, new SheetStateCoroutine(this.sheetState, null), 3);
                return C_2.a;
            case 1:
                this.delegate.processAction(new DeleteEvent(new GalleryAction(this.controller, this.context, 0)));
                // A null continuation is passed, as in the other two branches, so E_2.v receives
                // an unstarted coroutine object.
                final FilterImageTask task = new FilterImageTask(this.sheetState, null);
                E_2.v(this.scope, null, 0, task, 3);
                return C_2.a;
        }
    }
}
