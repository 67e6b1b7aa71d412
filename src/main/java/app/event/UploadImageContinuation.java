/*
 * Continuation for EventViewModel.uploadImage. On resume it stores the result, sets the sign bit
 * of label, and calls uploadImage again with itself.
 */
package app.event;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadImageContinuation extends ContinuationImpl {
    public final EventViewModel this$0;
    public EventViewModel viewModel;
    public Object result;
    public int label;

    public UploadImageContinuation(Continuation continuation, EventViewModel eventViewModel) {
        super(continuation);
        this.this$0 = eventViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit follows the Kotlin convention that lets the re-entered call tell a
        // resume from a fresh start.
        this.label |= Integer.MIN_VALUE;
        return EventViewModel.uploadImage(this.this$0, null, null, this);
    }
}
