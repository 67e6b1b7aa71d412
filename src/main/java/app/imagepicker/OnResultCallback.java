package app.imagepicker;

import java.util.List;

import Ta.C_2;

import app.ads.ContextAction;

import gb.a_2;
import gb.k;

/**
 * Result handler. Mode 0 handles a list result; every other mode handles a string message.
 */
public final class OnResultCallback implements k {
    public final a_2 onDone;
    public final int queue;
    public final PhotoViewModel viewModel;

    public OnResultCallback(final PhotoViewModel viewModel, final ContextAction action, final int queue) {
        this.queue = queue;
        this.viewModel = viewModel;
        this.onDone = (a_2)action;
    }

    @Override
    public final Object invoke(final Object o) {
        // Both branches turn the upload flag off before calling onDone, so the callback sees the
        // upload as finished.
        switch (this.queue) {
            default:
                final String s = (String)o;
                this.viewModel.dispatchEvent(new UpdateUploadState(false));
                this.viewModel.dispatchEvent(new ShowToast(s));
                this.onDone.invoke();
                return C_2.a;
            case 0:
                // The list is cast but not used. Only clearing is dispatched.
                final List list = (List)o;
                this.viewModel.dispatchEvent(ClearEvent.a);
                this.viewModel.dispatchEvent(new UpdateUploadState(false));
                this.onDone.invoke();
                return C_2.a;
        }
    }
}
