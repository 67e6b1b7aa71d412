/*
 * One callback class that serves two result kinds, chosen by the int given to the constructor: 0
 * treats the result as a list, any other value as a string message. Both paths switch the
 * uploading state off and then call onDone.
 */
package app.imagepicker;

import java.util.List;

import app.ads.ContextAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OnResultCallback implements Function1 {
    /**
     * Cast from the ContextAction passed to the constructor, so that argument must also be a
     * Function0.
     */
    public final Function0 onDone;
    public final int queue;
    public final PhotoViewModel viewModel;

    public OnResultCallback(final PhotoViewModel viewModel, final ContextAction action, final int queue) {
        this.queue = queue;
        this.viewModel = viewModel;
        this.onDone = (Function0)action;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.queue) {
            default:
                // Any value other than 0 lands here, and the result is cast to String.
                final String s = (String)o;
                // Uploading is switched off before the toast is shown, and onDone runs last.
                this.viewModel.dispatchEvent(new UpdateUploadState(false));
                this.viewModel.dispatchEvent(new ShowToast(s));
                this.onDone.invoke();
                return Unit.INSTANCE;
            case 0:
                final List list = (List)o;
                // ClearEvent is dispatched before the upload state is switched off.
                this.viewModel.dispatchEvent(ClearEvent.INSTANCE);
                this.viewModel.dispatchEvent(new UpdateUploadState(false));
                this.onDone.invoke();
                return Unit.INSTANCE;
        }
    }
}
