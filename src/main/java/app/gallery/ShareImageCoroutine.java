/*
 * Hands an image to the share view model at most once for each exporting flag. If the flag is
 * false, it sends the image as an InitImageAction and then sets the flag to true. create copies
 * the image, the flag and the view model into a new instance. Unlike its neighbours, invoke
 * returns what invokeSuspend returns, which is always Unit here.
 */
package app.gallery;

import photography.event.photo.sharing.data.ImageModel;

public final class ShareImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ImageModel image;
    /**
     * A shared guard: true means the image was already handed over, or skipped because it was
     * null. Clearing it lets the next run send again.
     */
    public final androidx.compose.runtime.MutableState exporting;
    public final ImageShareViewModel viewModel;

    public ShareImageCoroutine(ImageModel imageModel, androidx.compose.runtime.MutableState mutableState, ImageShareViewModel imageShareViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.image = imageModel;
        this.exporting = mutableState;
        this.viewModel = imageShareViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        androidx.compose.runtime.MutableState mutableState = this.exporting;
        ImageShareViewModel imageShareViewModel = this.viewModel;
        return new ShareImageCoroutine(image, mutableState, imageShareViewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShareImageCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Only the first run hands the image to the view model.
        if (((Boolean) this.exporting.getValue()).booleanValue()) {
            return kotlin.Unit.INSTANCE;
        }
        ImageModel imageModel = image;
        // A null image skips the intent, but the flag is still set to true. A later run with an
        // image present therefore returns early and sends nothing.
        if (imageModel != null) {
            InitImageAction initImageAction = new InitImageAction(imageModel);
            viewModel.handleIntent(initImageAction);
        }
        exporting.setValue(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }
}
