/*
 * Wraps an image share in the view model's loading flag. It sets loading, starts an ImageShareTask
 * on a new thread for the current image's URL, calls the done callback and then clears loading.
 * create copies the view model, callback and context into a new instance, and invoke runs it at
 * once.
 */
package app.gallery;

import android.content.Context;

import photography.event.photo.sharing.data.ImageModel;


public final class ExportImageCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ImageShareViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onDone;
    public final Context context;

    public ExportImageCoroutine(ImageShareViewModel imageShareViewModel, kotlin.jvm.functions.Function0 tabClickAction, Context context, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = imageShareViewModel;
        this.onDone = tabClickAction;
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new ExportImageCoroutine(viewModel, onDone, context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ExportImageCoroutine coroutine = (ExportImageCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ImageModel imageModel;
        viewModel.dispatchEvent(new UpdateLoading(true));
        ImagePreviewState state = (ImagePreviewState) viewModel.contentFlow.getValue();
        // If the preview state has no image, no thread starts, but the callback and the loading
        // reset still run.
        if ((imageModel = state.getImageModel()) != null) {
            String url = imageModel.getUrl();
            // The task runs on its own thread and this body does not wait for it. Loading is
            // therefore cleared right after the thread starts, not when the share finishes.
            Thread t = new Thread(new ImageShareTask(url, context, viewModel, 21));
            t.start();
        }
        onDone.invoke();
        viewModel.dispatchEvent(new UpdateLoading(false));
        return kotlin.Unit.INSTANCE;
    }
}
