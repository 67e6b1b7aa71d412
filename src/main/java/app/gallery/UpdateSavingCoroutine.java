/*
 * Copies the ImageShareViewModel's ImagePreviewState, putting the given flag in the second copy
 * position, which UpdateDeletedCoroutine fills from isLoading(), and hands the copy to
 * processEvent. create copies the view model and the flag into a new instance, and invoke runs it
 * at once without suspending.
 */
package app.gallery;

/**
 * Writes the saving flag into the preview state and keeps the deleted flag.
 */
public final class UpdateSavingCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ImageShareViewModel viewModel;
    /**
     * Goes into the loading position of the copy, so readers of isLoading() on the new state see
     * this value.
     */
    public final boolean flag;

    public UpdateSavingCoroutine(ImageShareViewModel imageShareViewModel, boolean z, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = imageShareViewModel;
        this.flag = z;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new UpdateSavingCoroutine(viewModel, flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateSavingCoroutine saveCoroutine = (UpdateSavingCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Saving is set; the image, the other flag and the user id keep their current values.
        ImagePreviewState state = (ImagePreviewState) viewModel.contentFlow.getValue();
        // The read and the copy happen with no suspension between them, so the copy is built from
        // the state as it stood just before processEvent.
        viewModel.processEvent(state.copy(state.getImageModel(), flag, state.isDeleted(), state.getUserId()));
        return kotlin.Unit.INSTANCE;
    }
}
